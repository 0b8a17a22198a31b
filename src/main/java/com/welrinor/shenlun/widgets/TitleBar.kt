/*
 * Builds a reusable title bar by inflating ViewTitlebarBinding into this ConstraintLayout and
 * configuring it from XML attributes. These control the title text, background, divider line, back
 * icon, one text menu and two image menus. The init block reads all attributes once and applies
 * them. The setters can then change the same views at runtime, and each returns this so calls can
 * be chained. By default the back icon finishes the hosting activity, and setBackListener replaces
 * that behaviour.
 */
package com.welrinor.shenlun.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.welrinor.shenlun.R
import com.welrinor.shenlun.databinding.ViewTitlebarBinding

class TitleBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Holds the inflated child views, which every setter works through.
     */
    private val mBinding: ViewTitlebarBinding

    private val mContext: Context = context

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this TitleBar, so mBinding.root is its own
        // root and not this view.
        mBinding = ViewTitlebarBinding.inflate(inflater, this, true)

        // 按 R.styleable.TitleBar 中的下标读取属性
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // The numeric indices must match the attribute positions in R.styleable.TitleBar. Adding
        // or reordering attributes there silently shifts which value each index reads.
        val title = typedArray.getString(8)
        // This default is converted from 18 sp, like the text-menu default below from 14
        // sp.
        val titleSize = typedArray.getDimensionPixelSize(10, SizeUtils.sp2px(18f)).toFloat()
        val titleColor =
            typedArray.getColor(9, ContextCompat.getColor(mContext, R.color.text_black))
        val background =
            typedArray.getColor(1, ContextCompat.getColor(mContext, R.color.white))
        val textMenu = typedArray.getString(5)
        val textMenuSize = typedArray.getDimensionPixelSize(7, SizeUtils.sp2px(14f)).toFloat()
        val textMenuColor =
            typedArray.getColor(6, ContextCompat.getColor(mContext, R.color.text_dark_gray))
        // A resource id of 0 means the attribute was not set, and the checks below use it to hide
        // the image menus.
        val aMenu = typedArray.getResourceId(2, 0)
        val bMenu = typedArray.getResourceId(3, 0)
        val bBackImv = typedArray.getResourceId(0, 0)
        val showLine = typedArray.getBoolean(4, true)

        mBinding.titleTv.text = title ?: ""
        mBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        mBinding.titleTv.setTextColor(titleColor)
        mBinding.root.setBackgroundColor(background)
        mBinding.line.visibility = if (showLine) View.VISIBLE else View.GONE

        // There is no else branch, so without a back icon attribute the back view keeps whatever
        // visibility the layout file gives it.
        if (bBackImv != 0) {
            mBinding.backImv.visibility = View.VISIBLE
            mBinding.backImv.setImageResource(bBackImv)
        }

        if (!TextUtils.isEmpty(textMenu)) {
            mBinding.textMenuTv.visibility = View.VISIBLE
            mBinding.textMenuTv.text = textMenu
        } else {
            mBinding.textMenuTv.visibility = View.GONE
        }
        mBinding.textMenuTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textMenuSize)
        mBinding.textMenuTv.setTextColor(textMenuColor)

        if (aMenu != 0) {
            mBinding.aMenuImv.visibility = View.VISIBLE
            mBinding.aMenuImv.setImageResource(aMenu)
        } else {
            mBinding.aMenuImv.visibility = View.GONE
        }

        if (bMenu != 0) {
            mBinding.bMenuImv.visibility = View.VISIBLE
            mBinding.bMenuImv.setImageResource(bMenu)
        } else {
            mBinding.bMenuImv.visibility = View.GONE
        }

        // Recycled only after every attribute has been read, because the TypedArray can't be used
        // afterwards.
        typedArray.recycle()

        // This is the default back behaviour, and it only acts when the context is an
        // AppCompatActivity; with any other context, a click does nothing.
        mBinding.backImv.setOnClickListener {
            if (this.mContext is AppCompatActivity) {
                (this.mContext as AppCompatActivity).finish()
            }
        }


    }

    fun setBackground(resId: Int): TitleBar {
        mBinding.root.setBackgroundResource(resId)
        return this
    }

    fun showLine(isShow: Boolean): TitleBar {
        mBinding.line.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun showBack(isShow: Boolean): TitleBar {
        mBinding.backImv.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setBackImage(resId: Int): TitleBar {
        mBinding.backImv.setImageResource(resId)
        return this
    }

    fun setBackListener(listener: View.OnClickListener): TitleBar {
        mBinding.backImv.setOnClickListener(listener)
        return this
    }

    fun setTextMenuListener(listener: View.OnClickListener): TitleBar {
        mBinding.textMenuTv.setOnClickListener(listener)
        return this
    }

    fun setImgMenuAListener(listener: View.OnClickListener): TitleBar {
        mBinding.aMenuImv.setOnClickListener(listener)
        return this
    }

    fun setImgMenuBListener(listener: View.OnClickListener): TitleBar {
        mBinding.bMenuImv.setOnClickListener(listener)
        return this
    }

    //    标题的方法
    fun setTitle(title: String?): TitleBar {
        // A null title leaves the current text unchanged, whereas setTextMenuName clears its text
        // on null.
        title?.let { mBinding.titleTv.text = title }
        return this
    }

    fun setTitle(@StringRes title: Int): TitleBar {
        // The string resource is resolved through the context the view was created with.
        return setTitle(mContext.getString(title))
    }

    fun setTitleTextColor(@ColorRes color: Int): TitleBar {
        mBinding.titleTv.setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    //    文字菜单的方法
    fun showTextMenu(isShow: Boolean): TitleBar {
        mBinding.textMenuTv.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setTextMenuName(menuName: String?): TitleBar {
        mBinding.textMenuTv.text = menuName ?: ""
        return this
    }

    fun setTextMenuName(@StringRes menuName: Int): TitleBar {
        return setTextMenuName(mContext.getString(menuName))
    }

    fun setTextMenuColor(@ColorRes color: Int): TitleBar {
        mBinding.textMenuTv.setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    //    图片A的方法
    fun showImgMenuA(isShow: Boolean): TitleBar {
        mBinding.aMenuImv.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setImageAResource(@DrawableRes drawable: Int): TitleBar {
        // Setting an image also makes the menu visible, so a separate showImgMenuA(true) call is
        // not needed.
        mBinding.aMenuImv.visibility = View.VISIBLE
        mBinding.aMenuImv.setImageResource(drawable)
        return this
    }

    //    图片B的方法
    fun showImgMenuB(isShow: Boolean): TitleBar {
        mBinding.bMenuImv.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setImageBResource(@DrawableRes drawable: Int): TitleBar {
        // Like setImageAResource, this forces the B menu visible before setting the drawable.
        mBinding.bMenuImv.visibility = View.VISIBLE
        mBinding.bMenuImv.setImageResource(drawable)
        return this
    }


}
