/*
 * Saves bitmaps as JPEG files under the public Pictures/Yxsl folder and asks the media scanner to
 * index each file so it shows in the gallery. It also empties the app's internal cache and, when
 * external storage is mounted, the external cache. Both jobs get their Context from App's
 * instance.
 */
package com.welrinor.shenlun.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import com.welrinor.shenlun.base.App
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileUtil {
    companion object {
        private const val APP = "Yxsl"
        private const val IMG = "img"
        private const val DOWNLOAD = "download"
        private const val VIDEO = "video"
        private const val AUDIO = "audio"
        private const val DOC = "doc"

        fun saveBitmapFile(bitmap: Bitmap): String {
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                APP
            )
            if (!file.exists()) {
                file.mkdirs()
            }
            // The timestamped name temp_<millis>.jpg keeps successive saves from overwriting each
            // other.
            return saveBitmapFile(bitmap, file.absolutePath + "/temp_" + System.currentTimeMillis() + ".jpg")
        }

        /**
         * Returns the written path, or an empty string if an IOException occurs.
         */
        private fun saveBitmapFile(bitmap: Bitmap, filePath: String): String {
            var filePath = filePath
            try {
                val file = File(filePath)
                if (!file.exists()) file.createNewFile()
                val bos = BufferedOutputStream(FileOutputStream(file))
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                val context = App.getInstance().applicationContext
                // Scanning happens only after the stream is closed, so the scanner sees the
                // complete file.
                updatePhotoStorage(file, context)
            } catch (e: IOException) {
                filePath = ""
                e.printStackTrace()
            }
            return filePath
        }

        /**
         * 扫描保存的文件，防止在相册中不显示
         */
        private fun updatePhotoStorage(file: File, context: Context) {
            MediaScannerConnection.scanFile(
                context, arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                MediaScannerConnection.OnScanCompletedListener { path, uri ->
                    Logger.d("TAGTAGTAG", "P0 = $path")
                    Logger.d("TAGTAGTAG", "P1 = $uri")
                })
        }

        /**
         * 清除本应用所有的数据缓存
         */
        fun clearAllCache() {
            val context = App.getInstance().applicationContext
            deleteDir(context.cacheDir)
            // The external cache is touched only when storage is mounted, because otherwise it
            // cannot be reached.
            if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(context.externalCacheDir)
            }
        }

        /**
         * Deletes depth-first, since File.delete fails on a non-empty directory. It stops and
         * returns false at the first child that cannot be deleted.
         */
        private fun deleteDir(dir: File?): Boolean {
            if(dir?.isDirectory == true) {
                val children = dir.list()
                //递归删除目录中的子目录下
                for(child in children) {
                    val success = deleteDir(File(dir, child))
                    if(!success) return false
                }
            }
            return dir!!.delete()
        }
    }
}
