/*
 * A reusable title bar. The constructor inflates view_titlebar_java into this RelativeLayout and
 * looks up its child views. It wires four clickable areas to onViewClicked and fills the title,
 * the text menu and the two image menus from XML attributes. Setters change the inner views after
 * construction and return this, so calls can be chained. onViewClicked sends each tap to the
 * matching listener field, and only the back area has a default action when its listener is null.
 * Each listener is a single slot, so setting a new one replaces the earlier one.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.R;

public class TitleBarJava extends RelativeLayout {

    /**
     * Kept so later setters can resolve string and color resources, and so the back area can
     * finish the hosting activity.
     */
    private Context mContext;
    ImageView backImv;
    LinearLayout backLay;
    TextView titleTv;

    TextView textMenuTv;
    ImageView rrImgMenuImv;
    LinearLayout rrImgMenuLay;
    ImageView rImgMenuImv;
    LinearLayout rImgMenuLay;

    RelativeLayout rootLay;
    View viewLine;

    public TitleBarJava(Context context) {
        this(context, null);
    }

    public TitleBarJava(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarJava(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Because attachToRoot is true, the layout's views become children of this bar and the
        // returned view is this bar itself, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_titlebar_java, this, true);
        backImv = view.findViewById(R.id.backImv);
        backLay = view.findViewById(R.id.backLay);
        titleTv = view.findViewById(R.id.titleTv);
        textMenuTv = view.findViewById(R.id.textMenuTv);
        rrImgMenuImv = view.findViewById(R.id.rrImgMenuImv);
        rrImgMenuLay = view.findViewById(R.id.rrImgMenuLay);
        rImgMenuImv = view.findViewById(R.id.rImgMenuImv);
        rImgMenuLay = view.findViewById(R.id.rImgMenuLay);
        rootLay = view.findViewById(R.id.rootLay);
        viewLine = view.findViewById(R.id.view_line);

        // All four areas share one handler, which branches on the id of the view that was clicked.
        backLay.setOnClickListener(this::onViewClicked);
        textMenuTv.setOnClickListener(this::onViewClicked);
        rrImgMenuLay.setOnClickListener(this::onViewClicked);
        rImgMenuLay.setOnClickListener(this::onViewClicked);

        // Indices into R.styleable.TitleBar
        TypedArray array =  mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Each number is a position in the R.styleable.TitleBar array, so a change to that
        // styleable's attributes can shift which value each read returns.
        String title = array.getString(8);
        // The default is converted from sp to pixels here and later applied with COMPLEX_UNIT_PX,
        // so it is not scaled a second time; an unset title size becomes 18sp expressed in pixels.
        float titleSize = (float) array.getDimensionPixelSize(10,
                SizeUtils.sp2px(18));
        int titleColor = array.getColor(9,
                ContextCompat.getColor(mContext,R.color.text_black));

        String menuText = array.getString(5);
        float menuTextSize = (float) array.getDimensionPixelSize(7,
                SizeUtils.sp2px(14));
        int menuTextColor = array.getColor(6,
                ContextCompat.getColor(mContext,R.color.text_dark_gray));

        // A missing icon attribute gives 0, and setImageResource(0) leaves that image empty.
        int rIcon = array.getResourceId(2, 0);
        int rrIcon = array.getResourceId(3, 0);

        // getString returns null when the attribute is absent, and that is shown as an empty
        // title.
        titleTv.setText(title != null ? title : "");
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleTv.setTextColor(titleColor);

        textMenuTv.setText(menuText != null ? menuText : "");
        textMenuTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        textMenuTv.setTextColor(menuTextColor);

        rImgMenuImv.setImageResource(rIcon);
        rrImgMenuImv.setImageResource(rrIcon);

        // Recycled only after every read, since a recycled TypedArray must not be used again.
        array.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Public, so it can also be called directly; an id outside the four areas falls to the default
     * branch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                // A registered back listener replaces the default action, which finishes the host
                // only when the context is an AppCompatActivity.
                if(mBackListener != null){
                    mBackListener.onBackClick();
                }else{
                    if (mContext instanceof AppCompatActivity){
                        ((AppCompatActivity) mContext).finish();
                    }
                }
                break;
            case R.id.textMenuTv:
                if(mTextMenuListener != null){
                    // Menu listeners receive the inner view, so callers can change its text or
                    // image in response; with no listener the tap does nothing.
                    mTextMenuListener.onTextMenuClick(textMenuTv);
                }
                break;
            case R.id.rrImgMenuLay:
                if(mImgrrMenuListener != null){
                    mImgrrMenuListener.onImgrrMenuClick(rrImgMenuImv);
                }
                break;
            case R.id.rImgMenuLay:
                if(mImgrMenuListener != null){
                    mImgrMenuListener.onImgrMenuClick(rImgMenuImv);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the background of the inner root layout, not of this view; this int overload sits
     * alongside View.setBackground(Drawable).
     */
    public TitleBarJava setBackground(@DrawableRes  int resId) {
        rootLay.setBackgroundResource(resId);
        return this;
    }

    public TitleBarJava showViewLine(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        viewLine.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    public TitleBarJava showBack(boolean isShow) {
        backLay.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    public TitleBarJava setBackImage(@DrawableRes  int resId) {
        backImv.setImageResource(resId);
        return this;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    private OnBackClickListener mBackListener;

    /**
     * Passing null restores the default back action of finishing the activity.
     */
    public TitleBarJava setBackListener(OnBackClickListener mBackListener) {
        this.mBackListener = mBackListener;
        return this;
    }


    public TitleBarJava setTitle(String title) {
        titleTv.setText(title != null ? title : "");
        return this;
    }

    public TitleBarJava setTitle(@StringRes int title) {
        // Resolves the string and delegates, so the null handling of the String version applies
        // here too.
        return setTitle(mContext.getString(title));
    }

    public TitleBarJava setTitleTextColor(@ColorRes int color) {
         titleTv.setTextColor(ContextCompat.getColor(mContext,color));
        return this;
    }

    public TitleBarJava showTextMenu(boolean isShow) {
        textMenuTv.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    public TitleBarJava setTextMenuName(String menuName) {
        textMenuTv.setText(menuName != null ? menuName : "");
        return this;
    }

    public TitleBarJava setTextMenuName(@StringRes int menuName) {
        return setTextMenuName(mContext.getString(menuName));
    }

    public TitleBarJava setTextMenuColor(@ColorRes int color) {
        textMenuTv.setTextColor(ContextCompat.getColor(mContext,color));
        return this;
    }

    public interface OnTextMenuClickListener {
        void onTextMenuClick(TextView tvMenu);
    }

    private OnTextMenuClickListener mTextMenuListener;

    /**
     * Passing null turns taps on the text menu into no-ops.
     */
    public TitleBarJava setTextMenuListener(OnTextMenuClickListener mTextMenuListener) {
        this.mTextMenuListener = mTextMenuListener;
        return this;
    }

    public TitleBarJava showImgrMenu(boolean isShow) {
         rImgMenuLay.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * Setting an image also makes the area visible, so a separate showImgrMenu(true) call is not
     * needed.
     */
    public TitleBarJava setImgrMenuImage(@DrawableRes int resId) {
        rImgMenuLay.setVisibility(VISIBLE);
        rImgMenuImv.setImageResource(resId);
        return this;
    }

    public interface OnImgrMenuClickListener {
        void onImgrMenuClick(ImageView imvRMenu);
    }

    private OnImgrMenuClickListener mImgrMenuListener;

    public TitleBarJava setImgrMenuListener(OnImgrMenuClickListener mImgrMenuListener) {
        this.mImgrMenuListener = mImgrMenuListener;
        return this;
    }

    public TitleBarJava showImgrrMenu(boolean isShow) {
        rrImgMenuLay.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * Like setImgrMenuImage, this shows the area before setting its image.
     */
    public TitleBarJava setImgrrMenuImage(@DrawableRes  int resId) {
        rrImgMenuLay.setVisibility(VISIBLE);
        rrImgMenuImv.setImageResource(resId);
        return this;
    }

    public interface OnImgrrMenuClickListener {
        void onImgrrMenuClick(ImageView imvRRMenu);
    }


    private OnImgrrMenuClickListener mImgrrMenuListener;

    public TitleBarJava setImgrrMenuListener(OnImgrrMenuClickListener mImgrrMenuListener) {
        this.mImgrrMenuListener = mImgrrMenuListener;
        return this;
    }
}
