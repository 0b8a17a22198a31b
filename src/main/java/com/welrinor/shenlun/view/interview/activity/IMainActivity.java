/*
 * Hosts the five main tabs in a ViewPager2 that only the bottom radio group switches, and on first
 * launch shows a privacy dialog before starting the third-party SDKs. Consent is stored in MMKV
 * under is_privacy_agree; until it is true the dialog appears on each launch, the SDK setup runs
 * only from its agree callback, and disagreeing closes the screen. The starting tab comes from the
 * intent_action extra. Later intents forward login and thread actions to the matching fragments,
 * and a region returned from another screen is handed to HotVm.
 */
package com.welrinor.shenlun.view.interview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ActivityIMainBinding;
import com.welrinor.shenlun.view.fragment.IMineFragment;
import com.welrinor.shenlun.ui.fragment.TalkFragment;
import com.welrinor.shenlun.view.interview.fragment.IClockInFragment;
import com.welrinor.shenlun.view.interview.fragment.ICourseFragment;
import com.welrinor.shenlun.view.interview.fragment.IHomeFragment;
import com.welrinor.shenlun.view.interview.fragment.IHotFragment;
import com.welrinor.shenlun.vm.HotVm;
import com.welrinor.shenlun.ui.dialog.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class IMainActivity extends BaseActivity<ActivityIMainBinding> {

    /**
     * Order here fixes each tab's page index, which the radio listener and the intent_action
     * handling address as 0 to 4.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentsVp2Adapter mContentAdapter; //内容显示

    /**
     * Read once in init, where it only picks the starting tab.
     */
    private String INTENT_ACTION;

    private HotVm mHotVm;

    @Override
    protected ActivityIMainBinding initBinding(LayoutInflater inflater) {
        return ActivityIMainBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHotVm = new ViewModelProvider(this).get(HotVm.class);
        INTENT_ACTION = getIntent().getStringExtra("intent_action");


        // Checked on every launch; once consent is stored, none of the setup inside the dialog
        // callback runs here.
        boolean isPrivacyAgree = MMKV.defaultMMKV().decodeBool("is_privacy_agree", false);
        if (!isPrivacyAgree) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.setOnOperateListener(new PrivacyPolicyDialog.OnOperateListener() {
                @Override
                public void onAgree() {
                    //初始化操作工具
                    Utils.init(App.getInstance());
                    // Stored right after the helper utilities are initialised, so later launches
                    // skip this dialog.
                    MMKV.defaultMMKV().encode("is_privacy_agree",true);
                    //封装PlayerManager
                    PlayerFactory.setPlayManager(Exo2PlayerManager.class);

                    initBugly();

                    initUM();

                    initJPush();

                    initDownloader();

                    initAutoSize();
                }

                @Override
                public void onDisagree() {
                    // Refusing closes the screen without initialising any SDK.
                    finish();
                }
            }).show(getSupportFragmentManager());
        }




        mFragments.add(new IHomeFragment());//题库
        mFragments.add(new ICourseFragment());//课程
        mFragments.add(new IClockInFragment());//打卡
        mFragments.add(new IHotFragment());//热点
        mFragments.add(new IMineFragment());//我的

        mContentAdapter = new FragmentsVp2Adapter(this, mFragments);
        mBinding.contentVp.setAdapter(mContentAdapter);
        // A limit of 5 keeps all five tab fragments attached, so switching tabs does not recreate
        // them.
        mBinding.contentVp.setOffscreenPageLimit(5);
        // Swiping is turned off, leaving the bottom bar as the only way to change pages.
        mBinding.contentVp.setUserInputEnabled(false);


        mBinding.bottomBarRp.setOnCheckedChangeListener((group, checkedId) -> {
            // Each case sets the title, whether the title bar shows its line, and the page, whose
            // index must match the fragment order above.
            switch (checkedId) {
                case R.id.homeBtn:
                    mBinding.titleBar.setTitle("题库");
                    mBinding.titleBar.showLine(true);
                    mBinding.contentVp.setCurrentItem(0, false);
                    break;
                case R.id.courseBtn:
                    mBinding.titleBar.setTitle("课程");
                    mBinding.titleBar.showLine(false);
                    mBinding.contentVp.setCurrentItem(1, false);
                    break;
                case R.id.clockInBtn:
                    mBinding.titleBar.setTitle("打卡");
                    mBinding.titleBar.showLine(true);
                    mBinding.contentVp.setCurrentItem(2, false);
                    break;
                case R.id.hotBtn:
                    mBinding.titleBar.setTitle("热点");
                    mBinding.titleBar.showLine(false);
                    mBinding.contentVp.setCurrentItem(3, false);
                    break;
                case R.id.mineBtn:
                    mBinding.titleBar.setTitle("我的");
                    mBinding.titleBar.showLine(true);
                    mBinding.contentVp.setCurrentItem(4, false);
                    break;
            }
        });
        // With no action or an unknown one the home tab is selected; only to_clock_in_list opens
        // the clock-in tab at index 2.
        if (TextUtils.isEmpty(INTENT_ACTION)) {
            mBinding.contentVp.setCurrentItem(0, false);
            mBinding.bottomBarRp.check(R.id.homeBtn);
            mBinding.titleBar.setTitle("题库");
            mBinding.titleBar.showLine(true);
        } else {
            switch (INTENT_ACTION) {
                case "to_clock_in_list":
                    mBinding.contentVp.setCurrentItem(2, false);
                    mBinding.bottomBarRp.check(R.id.clockInBtn);
                    mBinding.titleBar.setTitle("打卡");
                    mBinding.titleBar.showLine(true);
                    break;
                default:
                    mBinding.contentVp.setCurrentItem(0, false);
                    mBinding.bottomBarRp.check(R.id.homeBtn);
                    mBinding.titleBar.setTitle("题库");
                    mBinding.titleBar.showLine(true);
                    break;
            }
        }
        // Regions are requested on each creation of this screen, whether or not consent has been
        // given.
        queryRegion();
    }

    @Override
    protected void initResponse() {

    }

    private void initBugly() {
        /**
         *  -----Bugly-----
         */
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        // Crash reporting is set up with development-device mode off and its debug output off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initUM() {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        // context上下文
        // appkey -- 在友盟注册应用的AppKey
        // channel -- 渠道名称
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "yxsl");

        //调用此初始化接口后，SDK才开始收集数据。无特殊需求，调用此初始化方法即可。
        //若需要满足动态权限申请等条件，可调用带Configs参数的另一个初始化接口。
        // context - 应用的Context
        // appkey - 在友盟注册应用的AppKey
        // channel - 渠道名称
        // deviceType - 设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
        // pushSecret - 推送密钥（ Message Secret ），若不使用推送服务，此参数可留空。
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "yxsl", UMConfigure.DEVICE_TYPE_PHONE, "");

        // Registers the sharing platforms; each is given the app's fileprovider authority for
        // sharing files.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.welrinor.shenlun.fileprovider");//文件分享
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.welrinor.shenlun.fileprovider");
        //钉钉的app_id
        PlatformConfig.setDing("YOUR_DING_APP_ID");
        PlatformConfig.setDingFileProvider("com.welrinor.shenlun.fileprovider");

        //U-Share log 接口
        // true表示输出处于调试模式下的日志, false表示不输出任何日志；开发者调试的时候，可以设置为true，发布之后设置为false。
        //默认为false
        UMConfigure.setLogEnabled(false);
    }

    /**
     * 查询区域
     */
    private void queryRegion() {
        mHotVm.getRegions(true);
    }

    /**
     * JPush初始化
     */
    private void initJPush() {
        //极光调试
        JPushInterface.setDebugMode(false);
        //初始化极光推送
        JPushInterface.init(this);
    }


    /**
     * 适配AutoSize
     */
    private void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);

        // Screen adaptation measures against the full device size.
        AutoSizeConfig.getInstance().setUseDeviceSize(true);
    }

    private void initDownloader() {
        // Download connections time out after 15 seconds, both when connecting and when reading.
        FileDownloader.setupOnApplicationOnCreate(App.getInstance())
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that arrive before the tab list is filled are ignored.
        if (mFragments == null || mFragments.size() == 0) {
            return;
        }
        // The key here is action, not the intent_action extra read in init, so this path refreshes
        // fragments without changing the selected tab.
        String action = intent.getStringExtra("action");
        if (TextUtils.equals("login", action)) {
            //登录
            for (int i = 0; i < mFragments.size(); i++) {
                // On login, when an IMineFragment is in the list, the last fragment, which is the
                // mine tab, refreshes its data.
                if (mFragments.get(i) instanceof IMineFragment) {
                    ((IMineFragment) mFragments.get(mFragments.size()-1)).refreshData();
                }
            }
        } else if (TextUtils.equals("thread", action)){
            //跳转话题页面
            for (int i = 0; i < mFragments.size(); i++) {
                // For a thread action, any TalkFragment in the list refreshes its data.
                if (mFragments.get(i) instanceof TalkFragment) {
                    ((TalkFragment) mFragments.get(i))
                            .refreshData();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is checked for a region_data parcel, and a region found there becomes
        // HotVm's current region.
        if (resultCode == Activity.RESULT_OK) {
            RegionBean region = data.getParcelableExtra("region_data");
            if (region != null) {
                mHotVm.setRegion(region);
            }
        }
    }

    /**
     * Opens the main screen without an action, so the home tab is shown.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IMainActivity.class));
    }

    /**
     * The action picks the starting tab; to_clock_in_list opens the clock-in tab.
     */
    public static void start(Context context, String action) {
        Intent intent = new Intent(context, IMainActivity.class);
        intent.putExtra("intent_action", action);
        context.startActivity(intent);
    }
}
