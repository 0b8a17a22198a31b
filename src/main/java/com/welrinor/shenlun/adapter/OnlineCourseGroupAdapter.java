/*
 * Each row is one year group: a header with the year and a nested vertical list of that group's
 * online courses. Tapping the header shows or hides the nested list and turns the arrow image.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseGroup;
import com.welrinor.shenlun.databinding.ItemOnlineCourseGroupBinding;

import java.util.List;

public class OnlineCourseGroupAdapter extends BaseRcAdapter<ItemOnlineCourseGroupBinding, CourseGroup> {

  public OnlineCourseGroupAdapter(Context context, List<CourseGroup> datas) {
    super(context, datas);
  }

  @Override
  protected ItemOnlineCourseGroupBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
    return ItemOnlineCourseGroupBinding.inflate(inflater, parent, false);
  }

  @Override
  protected void onBind(ItemOnlineCourseGroupBinding binding, CourseGroup item, int position) {
    binding.groupNameTv.setText(String.valueOf(item.getYear()));
    List<CourseBean> courses = item.getCourses();
    // A new layout manager and a new OnlineCourseAdapter are created on every bind. A recycled row
    // therefore always lists the courses of the group now bound to it.
    binding.courseRcv.setLayoutManager(new LinearLayoutManager(mContext));
    OnlineCourseAdapter adapter = new OnlineCourseAdapter(mContext, courses);
    binding.courseRcv.setAdapter(adapter);
    binding.expandLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The nested list's visibility is the expanded state. Collapsing turns the arrow to 180
        // degrees, and expanding sets it back to 0.
        boolean isExtend = binding.courseRcv.getVisibility() == View.VISIBLE;
        if (isExtend) {
          binding.courseRcv.setVisibility(View.GONE);
          binding.expandImv.setRotation(180);
        } else {
          binding.courseRcv.setVisibility(View.VISIBLE);
          binding.expandImv.setRotation(0);
        }
      }
    });
    adapter.setOnItemClickListener((courseBean, position1) -> {

    });
  }
}
