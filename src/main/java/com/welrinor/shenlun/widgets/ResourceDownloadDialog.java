/*
 * Bottom dialog listing downloadable resources in a grid, with buttons to queue one item, queue
 * all items, open the caching list, or close. The constructor marks each item as finished when the
 * download database has a row for its uuid, as in progress when the download helper's resource map
 * holds a value with that uuid, and as not downloaded otherwise. While the dialog is shown, a
 * helper listener updates item states and the in-progress count. The listener is removed in
 * onStop. The adapter works directly on resourceDownloadList, so changes to that list show up
 * after a notify.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.databinding.DialogResourceDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.utils.ResourceDownloadHelper;
import com.welrinor.shenlun.view.activity.CourseCachingListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceDownloadDialog extends BaseBindingDialog<DialogResourceDownloadBinding> {

    private OnOperateListener mListener;
    /**
     * Kept so that onStop can remove the exact listener object that init registered.
     */
    private ResourceDownloadHelper.Listener mDownloadListener;

    /**
     * This is the adapter's backing list. Each dealData call appends to it without checking for
     * duplicates, so passing the same beans twice lists them twice.
     */
    List<ResourceDownloadBean> resourceDownloadList=new ArrayList<>();


    public ResourceDownloadDialog(Context context, List<ResourceDownloadBean> resourceDownloadList) {
        super(context, "bottom");
        // Runs before init, when the adapter is still null, so states are resolved and stored
        // without a refresh.
        dealData(resourceDownloadList);
    }

    /**
     * The state field of the caller's beans is changed in place, and the same objects are then
     * listed, so the caller sees the new states.
     */
    public void dealData(List<ResourceDownloadBean> resourceDownloadList){
        for (ResourceDownloadBean downloadBean:resourceDownloadList){
            // A database row means the download is complete and takes priority. For example, an
            // item found both in the database and in the helper map becomes FINISH, not ING.
            if(AppDataBase.getInstance().getDownloadDao().queryByUuid(downloadBean.uuid)!=null){//数据已下载完成
                downloadBean.state= ResourceDownloadBean.DownloadState.FINISH;
            }else {//未下载完成
                boolean isIn=false;
                Map<String,ResourceDownloadBean> resourceStr=ResourceDownloadHelper.getInstance().getResourceMap();
                // Matching is done on each value's uuid by scanning every entry, not by looking up
                // the map key.
                for (ResourceDownloadBean download:resourceStr.values()){
                    if(download.uuid.equals(downloadBean.uuid)){//缓存
                        downloadBean.state= ResourceDownloadBean.DownloadState.ING;
                        isIn=true;
                        break;
                    }
                }
                if(!isIn){//未下载
                    downloadBean.state= ResourceDownloadBean.DownloadState.NONE;
                }
            }
        }
        this.resourceDownloadList.addAll(resourceDownloadList);
        // Only refreshes once init has created the adapter. Calls made after the dialog is set up
        // redraw the grid right away.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    BaseAdapter<ResourceDownloadBean> adapter;
    @Override
    protected void init() {
        initSize(-1f, -2);
        initRvSection();
        mBinding.ivClose.setOnClickListener(v->{
            dismiss();
        });
        mBinding.llLook.setOnClickListener(v->{
            CourseCachingListActivity.start(getContext());
            dismiss();
        });
        mBinding.tvCacheTotal.setOnClickListener(v->{
            // Hands the whole list to the helper whatever each item's state is, then closes.
            ResourceDownloadHelper.getInstance().addDownloadTask(resourceDownloadList);
            dismiss();
        });
        // The number shown is the size of the helper's resource map. It is refreshed only here and
        // in the onStart and onComplete callbacks.
        loadDownloadingNum();
        // The helper's listener is set here and removed when the dialog is dismissed.
        ResourceDownloadHelper.getInstance().setListener(mDownloadListener = new ResourceDownloadHelper.Listener(){

            @Override
            public void onStart(ResourceDownloadBean data) {
                // Every adapter item with the started uuid is marked ING, the whole grid is
                // redrawn, and the count is reloaded.
                for (ResourceDownloadBean downloadBean:adapter.getData()){
                    if(downloadBean.uuid.equals(data.uuid)){
                        downloadBean.state= ResourceDownloadBean.DownloadState.ING;
                    }
                }
                adapter.notifyDataSetChanged();
                loadDownloadingNum();
            }

            @Override
            public void onPause(ResourceDownloadBean data) {

            }


            @Override
            public void onProgress(ResourceDownloadBean data) {

            }

            @Override
            public void onComplete(ResourceDownloadBean data) {
                // Same pattern as onStart: each matching uuid becomes FINISH, which disables its
                // state icon on the next redraw.
                for (ResourceDownloadBean downloadBean:adapter.getData()){
                    if(downloadBean.uuid.equals(data.uuid)){
                        downloadBean.state= ResourceDownloadBean.DownloadState.FINISH;
                    }
                }
                adapter.notifyDataSetChanged();
                loadDownloadingNum();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        ResourceDownloadHelper.getInstance().removeListener(mDownloadListener);
    }

    private void loadDownloadingNum(){
        // The empty-string concatenation makes the count a String. Passing a bare int to setText
        // would be read as a string resource id.
        mBinding.tvDownloadingNum.setText(""+ResourceDownloadHelper.getInstance().getResourceMap().size());
    }

    private void initRvSection() {
        (adapter = new BaseAdapter<ResourceDownloadBean>(R.layout.item_dialog_resource_download, resourceDownloadList) {
            @Override
            public void onUpdate(BaseViewHolder holder, ResourceDownloadBean item, int position) {
                // isCur controls the selected look of both the item container and its title.
                holder.getView(R.id.rl_contains).setSelected(item.isCur);
                holder.getView(R.id.tv_title).setSelected(item.isCur);
                holder.setText(R.id.tv_title, item.title);
                View view=holder.getView(R.id.iv_state);
                // FINISH gives an unselected, disabled icon, NONE gives an unselected, enabled
                // icon, and any other state such as ING gives a selected, enabled icon.
                switch (item.state){
                    case FINISH:
                        view.setSelected(false);
                        view.setEnabled(false);
                        break;
                    case NONE:
                        view.setSelected(false);
                        view.setEnabled(true);
                        break;
                    default:
                        view.setSelected(true);
                        view.setEnabled(true);
                        break;
                }
            }

        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap queues that single item with the helper whatever its state. Its displayed
                // state changes only when the helper later reports onStart or onComplete.
                ResourceDownloadBean section = (ResourceDownloadBean) adapter.getData().get(position);
                ResourceDownloadHelper.getInstance().addDownloadTask(section);
            }
        });

        // A single item gets one full-width column. Any other count, including 0 or 5, gets two
        // columns with 12 dp spacing.
        int spanCount = resourceDownloadList.size() == 1 ? 1 : 2;
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mBinding.rv.addItemDecoration(new GridItemDecoration2(spanCount, SizeUtils.dp2px(12), 0));
        mBinding.rv.setAdapter(adapter);
    }

    @Override
    protected DialogResourceDownloadBinding initBinding(LayoutInflater inflater) {
        return DialogResourceDownloadBinding.inflate(inflater);
    }


    public interface OnOperateListener {
        void onClickItem(CourseBean.CourseSections section);
        void onClickPay();
    }
}
