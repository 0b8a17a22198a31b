/*
 * Uploads images through `mRemoteService` as multipart requests and returns the replies as flows.
 * Both methods first build the same map of plain-text form fields, `bizId` and `type`. They then
 * add image parts under the field name "files" and wrap the service call with `asFlow`.
 */
package com.welrinor.shenlun.vm

import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.util.asFlow
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

//公共模块
class CommVmKt : BaseViewModel() {

    /**
     * 上传单张图片
     */
    fun uploadImage(bizId: String, type: String, imageFile: File): Flow<DataResponseKt<Any>> {
        // The map holds the non-file form fields, keyed by field name, and is sent next to the
        // file part or parts.
        val map = HashMap<String, RequestBody>()
        val bizIdBody = RequestBody.create(MediaType.parse("text/plain"), bizId)
        map["bizId"] = bizIdBody
        val typeBody = RequestBody.create(MediaType.parse("text/plain"), type)
        map["type"] = typeBody
        // The image is always labelled "image/png" whatever the file holds, and its part uses the
        // file's own name.
        val requestBody = RequestBody.create(MediaType.parse("image/png"), imageFile)
        val body = MultipartBody.Part.createFormData("files", imageFile.name, requestBody)
        return asFlow(mRemoteService.uploadImage(map, body))
    }

    /**
     * 上传多张图片
     * pathList 图片路径列表
     */
    fun uploadImages(bizId: String, type: String, pathList: List<String>): Flow<DataResponseKt<Any>> {
        // The field map is built the same way as in `uploadImage`, so a change to one form field
        // should be made in both methods.
        val map = HashMap<String, RequestBody>()
        val bizIdBody = RequestBody.create(MediaType.parse("text/plain"), bizId)
        map["bizId"] = bizIdBody
        val typeBody = RequestBody.create(MediaType.parse("text/plain"), type)
        map["type"] = typeBody
        val parts = ArrayList<MultipartBody.Part>()
        // Each path becomes its own part, all under the repeated field name "files", so three
        // paths give three parts. An empty list sends only `bizId` and `type`.
        pathList.forEach {
            val file = File(it)
            val requestBody = RequestBody.create(MediaType.parse("image/png"), file)
            val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
            parts.add(part)
        }
        return asFlow(mRemoteService.uploadImages(map, parts))
    }
}
