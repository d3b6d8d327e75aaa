/*
 * Shows the signed-in member's profile as a list of row labels (avatar, nickname, gender, birthday
 * and country, plus phone for non-vendor accounts) and sends taps on each row to the matching
 * editor. Profile data is fetched by getMyInfo and pushed into the shared PersonInfoLiveData. The
 * observer registered in init copies it into localInfoModel and the binder, then redraws the list.
 * Gender, country and birthday edits go through updateOneselfInfo, which patches and republishes
 * the shared model on success. Avatar edits pass permission checks, the image picker,
 * onActivityResult and an uploader worker whose UpdateAvatarCallback posts the new avatar before
 * the profile is fetched again.
 */
package com.obronia.business.login.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.util.CalenderDialogUtils;
import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.business.login.binder.PersonalInfoBinder;
import com.obronia.business.login.ui.activity.BindPhoneActivity;
import com.obronia.business.login.ui.activity.ChangeBindPhoneActivity;
import com.obronia.business.login.ui.activity.edit.UpdateNickNameActivity;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.lifecycle.data.ILoadingState;
import com.obronia.lifecycle.data.LoadingDialogState;
import com.obronia.repository.constants.CountyDataConstants;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.member.UpdateOneSelfInfoParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.UploadTokenParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.uploader.ImageUploader;
import com.obronia.uploader.Uploader;
import com.obronia.util.TimeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.data.SelectImageModel;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplay;
import com.lwkandroid.imagepicker.widget.crop.CropUtil;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 个人信息
 */


public class PersonalInfoFragment extends BaseSupportFragment
        implements EasyPermissions.PermissionCallbacks , CountrySelector.IOnCountrySelectedListener {

    /**
     * Lets the permission callbacks tell location results apart from storage ones; any other
     * request code is treated as the avatar storage request.
     */
    private final int locationRequestCode = 0x362;//定位权限
    private final int cropImageRequestCode = 0x363; //裁剪权限
    /**
     * Camera and write-storage must both be granted before the picker opens; updateImageHeader and
     * onPermissionsGranted always check the whole array, not single entries.
     */
    private final String[] writeStoragePermissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Drives the loading dialog through showLoading and dismissLoading around the avatar upload
     * and the profile reload that follows it.
     */
    private final ILoadingState loadingDialogState = LoadingDialogState.create();
    private RecyclerView settingsRv;
    private BaseRvAdapter adapter;
    private PersonalInfoBinder infoBinder;
    private MemberCenterRepository mRepository;
    private String currentDate;
    /**
     * Turns the stored birthday into a yyyy-MM-dd string, which showYearMonthDayPicker then splits
     * on "-".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Latest profile seen by the observer; it stays null until the first emission, so the click
     * handlers check it before reading limits or phone data.
     */
    private MyInfoModel localInfoModel;
    /**
     * Country picked in this session; when set, it takes precedence over the profile's country id
     * the next time the binder is refreshed.
     */
    private CountryModel mSelectedCountry;
    private String mSelectedCountryName;
    ImagePicker imagePicker;
    /**
     * Request code given to the image picker and matched in onActivityResult.
     */
    private static final int CHOOSE_PICTURE = 123;

    public static PersonalInfoFragment newInstance() {
        Bundle args = new Bundle();
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutRes() {
        return R.layout.fragment_mine_modfiy_info;
    }


    /**
     * Stores the choice before posting, so the country row can show this name while the profile
     * still holds id "0", then posts update type 4 with the country id.
     */
    @Override
    public void onCountrySelected(@NonNull CountryModel country) {
        this.mSelectedCountry = country;
        this.mSelectedCountryName = country.getName();
        updateOneselfInfo(4,mSelectedCountry.id);
    }

    @Override
    public boolean onlyAreaCode() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        mRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
                MemberCenterLocalDataSource.getInstance());

        // settingsRv is later used as the Context source for toasts in the update and upload
        // callbacks, so it must be assigned before any of them run.
        settingsRv = root.findViewById(R.id.settings_rv);
        // One gender dialog is reused for every tap; each tap shows it and then replaces its
        // listener, so only the latest listener receives the choice.
        GenderFragmentDialog genderFragmentDialog = GenderFragmentDialog.newInstance();

        adapter = new BaseRvAdapter();

        infoBinder = new PersonalInfoBinder() {
            @Override
            public void onBindViewHolder(PersonalInfoHolder holder, String item) {
                super.onBindViewHolder(holder, item);
                Context context = holder.itemView.getContext();
                // On the country row, when the profile's country id is "0", the bound text is
                // overridden with the session's selected name, or with the empty-location string
                // if nothing was picked.
                if(item.equals(context.getString(R.string.main_mine_country))){
                    //国家ID为0时显示已选择的国家名称
                    if(localInfoModel != null && localInfoModel.country.equals("0")){
                        holder.tvRight.setText(TextUtils.isEmpty(mSelectedCountryName)?context.getString(R.string.chat_lib_location_empty):mSelectedCountryName);
                    }

                }

                // Every tap first passes a fast-click guard; rows are matched by their localized
                // label text, so these comparisons must use the same strings as
                // getPersonalInfoDatas.
                holder.itemView.setOnClickListener(v -> {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (item.equals(context.getString(R.string.main_mine_img_header))) {//个人头像修改
                        if (localInfoModel != null && localInfoModel.isAvatarLimit) {
                            ToastUtils.showShort(context, getString(R.string.main_no_change_header_permission));
                        } else {
                            // An avatar whose review status is 1 blocks a new pick silently, with
                            // no toast, unlike the avatar-limit case above.
                            if (localInfoModel != null &&
                                    localInfoModel.avatarReview != null &&
                                    localInfoModel.avatarReview.status == 1) {
                                return;
                            }
                            updateImageHeader();
                        }
                    } else if (item.equals(context.getString(R.string.main_mine_nickname))) {//昵称修改
                        if (localInfoModel != null && localInfoModel.isNickLimit) {
                            ToastUtils.showShort(context, getString(R.string.main_no_change_nickname_permission));
                        } else {
                            // The row's current text is passed as the starting nickname for the
                            // editor.
                            startActivity(new Intent(context, UpdateNickNameActivity.class)
                                    .putExtra("nicknameExtra", holder.tvRight.getText()));
                        }
                    } else if (item.equals(context.getString(R.string.main_mine_gender))) {//性别修改
                        if (getFragmentManager() != null) {
                            genderFragmentDialog.show(getFragmentManager(), "gender");
                        }
                        genderFragmentDialog.setGenderChangeListener(new GenderFragmentDialog.IGenderChangeListener() {
                            @Override
                            public void onChangeGender(String gender) {
                                // Any gender string other than the male label maps to "2"; for
                                // example, picking the male label posts (3, "1").
                                String value;
                                if (gender.equals(v.getContext().getString(R.string.main_mine_gender_male))) {
                                    value = "1";
                                } else {
                                    value = "2";
                                }
                                updateOneselfInfo(3, value);
                            }
                        });
                    } else if (item.equals(context.getString(R.string.main_mine_birthday))) {
                        // Passes the stored birthday, a seconds-since-epoch string, or "" when no
                        // profile has loaded yet; "" makes the picker open at today.
                        showYearMonthDayPicker(localInfoModel != null ? localInfoModel.birthday : "");
                    } else if(item.equals(context.getString(R.string.main_mine_country))){
                        AllowingStateLossUtils.showDialog(PersonalInfoFragment.this, CountrySelector.newInstance(CountryParams.Type.ALL));
                    } else if (item.equals(context.getString(R.string.main_mine_phone))) {
                        // The phone row does nothing before the profile loads or under the MOREWIN
                        // vendor; an empty phone opens binding, otherwise the change screen
                        // receives the current area code and number.
                        if (localInfoModel != null && Member.getVendor() != Vendor.MOREWIN) {
                            //如果原来已绑定手机,则跳转更换绑定手机页面
                            if (TextUtils.isEmpty(localInfoModel.phone)) {
                                startActivity(new Intent(context, BindPhoneActivity.class));
                            } else {
                                startActivity(new Intent(context, ChangeBindPhoneActivity.class)
                                        .putExtra("area_code", localInfoModel.areaCode)
                                        .putExtra("phone_num", localInfoModel.phone));
                            }
                        }
                    }
                });
            }
        };
        // Adapter items are plain label strings, all rendered by infoBinder.
        adapter.register(String.class, infoBinder);
        settingsRv.setAdapter(adapter);
        adapter.setData(getPersonalInfoDatas());

        // Tied to the fragment's lifecycle; null emissions are ignored, so the list keeps its last
        // data.
        PersonInfoLiveData.INSTANCE.getLiveData().observe(this, new Observer<MyInfoModel>() {
            @Override
            public void onChanged(@Nullable MyInfoModel myInfoModel) {
                if (myInfoModel!=null){
                    Log.v("-------------", "----------onChanged-------");
                    localInfoModel = myInfoModel;
                    if(infoBinder!=null){
                        infoBinder.setMyInfoModel(myInfoModel);
                        // The country shown prefers the one picked this session; otherwise it is
                        // looked up in CountyDataConstants from the profile's country id.
                        if(mSelectedCountry != null){
                            infoBinder.setCountryModel(mSelectedCountry);
                        }else{
                            infoBinder.setCountryModel(CountyDataConstants.getCountry(CountryParams.Type.ALL,
                                    localInfoModel.country));
                        }
                    }
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The picker is created once and reused for every avatar pick.
        if (imagePicker == null) {
            imagePicker = new ImagePicker();
        }
    }

    @Override
    public void initData() {
        getMyInfo();
    }

    /**
     * Does nothing when logged out; the repository is created here if init has not run. Results
     * reach the screen only through PersonInfoLiveData. Both outcomes dismiss loading, which
     * closes the dialog opened by an avatar upload.
     */
    private void getMyInfo() {
        if (MemberInfoLiveData.isLogin()) {
            if (mRepository == null) {
                mRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
                        MemberCenterLocalDataSource.getInstance());
            }
            // singleOrError turns the stream into one value; an empty stream or a second emission
            // arrives as onError instead of onSuccess.
            mRepository.getMyInfo().singleOrError().subscribe(new DisposableSingleObserver<MyInfoModel>() {
                @Override
                public void onSuccess(@NonNull MyInfoModel infoModel) {
                    dismissLoading();
                    if (infoModel != null) {
                        PersonInfoLiveData.INSTANCE.update(infoModel);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    dismissLoading();
                    // Only ResponseErrorException gets a toast with its server message; other
                    // errors are only printed.
                    if (e instanceof ResponseErrorException) {
                        ToastUtils.showShort(getContext(), ((ResponseErrorException) e).error());
                    }
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * @param type  3：修改性别；4：修改国家；5：修改生日
     * @param value type=3,1：男，2：女；type=4,填国家ID；type=5,填生日的时间戳
     */
    private void updateOneselfInfo(Integer type, String value) {
        // Registered with DisposableManager under this fragment. On completion it edits the shared
        // model in place and republishes it, so the observer redraws the row. A type other than 3,
        // 4 or 5 republishes unchanged and still shows success. For example, (5, "946728000") sets
        // birthday to that string.
        DisposableManager.getInstance().add(this, mRepository.postUpdateOneselfInfo(new UpdateOneSelfInfoParams(type, value))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo();
                        switch (type) {
                            case 3:
                                myInfoModel.gender = value;
                                break;
                            case 4:
                                myInfoModel.country = value;
                                break;
                            case 5:
                                myInfoModel.birthday = value;
                                break;
                        }
                        PersonInfoLiveData.INSTANCE.update(myInfoModel);
                        ToastUtils.showShort(settingsRv.getContext(), settingsRv.getContext().getString(R.string.main_update_success));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof ResponseErrorException) {
                            ToastUtils.showShort(settingsRv.getContext(), ((ResponseErrorException) e).error());
                        }
                    }
                }));
    }

    private List<String> getPersonalInfoDatas() {
        // This order is the on-screen row order; the phone label is appended last, and only when
        // the logged-in info is not a vendor account.
        List<String> labels = new ArrayList<>(Arrays.asList(getString(R.string.main_mine_img_header),
                getString(R.string.main_mine_nickname),
                getString(R.string.main_mine_gender),
                getString(R.string.main_mine_birthday),
                getString(R.string.main_mine_country)
        ));
        if (!MemberInfoLiveData.getInfo().isVendorAccount)
            labels.add(getString(R.string.main_mine_phone));

        return labels;
    }


    /**
     * Shows a rationale dialog with the given tip before asking; results return via
     * onRequestPermissionsResult to the EasyPermissions callbacks below.
     */
    private void againApplyPermission(int requestCode, String[] permission, String showTips) {
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, requestCode, permission)
                .setRationale(showTips)
                .setPositiveButtonText(android.R.string.ok)
                .setNegativeButtonText(android.R.string.cancel)
                .build());
    }

    /**
     * 上传头像
     */
    private void updateImageHeader() {
        // With both permissions granted, opens a single-image pick with camera and cropping,
        // cached under getDownloadPath, returning to onActivityResult as CHOOSE_PICTURE. Otherwise
        // it asks under cropImageRequestCode, and a full grant returns here through
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(root.getContext(), writeStoragePermissions)) {
            String headLocation = getDownloadPath(getActivity());
            imagePicker
                    .pickType(ImagePickType.SINGLE)
                    .maxNum(1)
                    .needCamera(true)
                    .cachePath(headLocation)
                    .doCrop(new ImagePickerCropParams(1, 1, 0, 0))
                    .displayer(new GlideImagePickerDisplay())
                    .start(PersonalInfoFragment.this, CHOOSE_PICTURE);
        } else {
            againApplyPermission(cropImageRequestCode, writeStoragePermissions, getString(R.string.main_write_permission_tips));
        }

    }

    /**
     * 缓存目录
     */
    public String getDownloadPath(Context context) {
        String path;
        // From Android 11 (API R) onward the cache sits in CropUtil's directory; below that, in a
        // folder under the external storage root. Both paths end in a separator.
        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.R) {
            path = CropUtil.getDir(context) + File.separator;
        } else {
            path = Environment.getExternalStorageDirectory() + "/maxLive/";
        }
        return path;
    }


    /**
     * 选择生日年月日日期
     */
    private void showYearMonthDayPicker(String birthday) {

        // Defaults to today. Calendar.MONTH is zero-based, so +1 gives the 1–12 month that the
        // dialog takes and that the yyyy-MM-dd parsing produces.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(birthday)) {
            // The stored value is in seconds, hence the multiplication by 1000. For example, "0"
            // formats as 1970-01-01 in UTC. A non-numeric string throws NumberFormatException
            // here.
            String s = TimeUtils.millis2String(Long.parseLong(birthday) * 1000, sdf);
            year = Integer.parseInt(s.split("-")[0]);
            month = Integer.parseInt(s.split("-")[1]);
            day = Integer.parseInt(s.split("-")[2]);
            Log.v("-------------", "----------生日选择------" + s);
        }
        CalenderDialogUtils.showDatePickerDialog(getContext(), CalenderDialogUtils.THEME_HOLO_DARK, "", year, month, day, new CalenderDialogUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int y, int m, int d) {
                // For example, picking 2000-3-5 parses to local midnight, and 12 hours are added
                // to give local noon before dividing by 1000 into seconds. Any zone less than 12
                // hours away therefore still formats it as the same date.
                currentDate = y + "-" + m + "-" + d;
                long actualTime = TimeUtils.string2Millis(currentDate, new SimpleDateFormat("yyyy-MM-dd"));
                //增加12小时的毫秒数
                final long birthday = actualTime + 12 * 60 * 60 * 1000L;
                updateOneselfInfo(5, birthday / 1000 + "");
                Log.e("---------", "时间戳：" + birthday / 1000 + "-----选中的日期：" + currentDate + "-----birthday----" + birthday);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results such as a cancelled pick are ignored. The picker's list arrives under
        // "ImageBeans"; paths are joined without a separator, which with maxNum(1) leaves one
        // path, and null entries are skipped.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    List<SelectImageModel> images = data.getExtras().getParcelableArrayList("ImageBeans");
                    Log.i("ImagePickerDemo", "选择的图片：" + images.toString());
                    StringBuilder builder = new StringBuilder();
                    for (SelectImageModel model : images) {
                        if (model != null)
                            builder.append(model.getImagePath());
                    }
                    // The worker is created and initialised on the first upload and reused
                    // afterwards; its token params ask for an image of kind "avatar" for the
                    // QCloud worker type.
                    if (worker == null) {
                        worker = ImageUploader.Worker.QCloud.create();
                        worker.init(new ImageUploader.UploadHandlerImpl() {
                                        @Override
                                        protected UploadTokenParams getTokenParams() {
                                            return new UploadTokenParams(ImageUploader.Type.Image.val,
                                                    "avatar",
                                                    ImageUploader.Worker.QCloud.type);
                                        }

                                        @Override
                                        public Context getContext() {
                                            return settingsRv.getContext();
                                        }
                                    },
                                new UpdateAvatarCallback(
                                        new Uploader.IFinalCallback() {
                                            @Override
                                            public void onStart() {
                                                showLoading();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.showShort(settingsRv.getContext(), settingsRv.getContext().getString(R.string.main_update_success));
                                                getMyInfo();
                                            }

                                            @Override
                                            public void onFail(Throwable e) {
                                                dismissLoading();
                                                if (e instanceof ResponseErrorException) {
                                                    ToastUtils.showShort(settingsRv.getContext(), ((ResponseErrorException) e).error());
                                                }
                                            }
                                        }));

                    }
                    // Wraps the single joined path in a one-entry cache, which
                    // UpdateAvatarCallback later publishes and clears.
                    worker.start(Uploader.ICache.Impl.create(Collections.singletonList(builder.toString())));
                    break;
            }
        }
    }

    void showLoading() {
        loadingDialogState.onLoading();
    }

    void dismissLoading() {
        loadingDialogState.onComplete();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // This can fire with only part of the set granted, so the whole set is rechecked. If still
        // incomplete, the app-settings dialog opens with the tip that matches the request code; if
        // complete and not a location request, the avatar pick resumes.
        if (!EasyPermissions.hasPermissions(root.getContext(), writeStoragePermissions)) {
            String showTips;
            if (requestCode == locationRequestCode) {
                showTips = getString(R.string.main_location_permission_tips);
            } else {
                showTips = getString(R.string.main_write_permission_tips);
            }
            new AppSettingsDialog.Builder(this)
                    .setTitle(showTips)
                    .setRationale(showTips)
                    .setPositiveButton(android.R.string.ok)
                    .setNegativeButton(android.R.string.cancel)
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        } else {
            if (requestCode != locationRequestCode) {
                updateImageHeader();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Only a permanent denial gets a toast; an ordinary denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            ToastUtils.showShort(getActivity(), requestCode == locationRequestCode ?
                    getString(R.string.main_location_permission_tips) :
                    getString(R.string.main_write_permission_tips));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Created lazily in onActivityResult and kept for the fragment's lifetime.
     */
    Uploader.IWorker<ImageUploader.TokenModel, String> worker;


}
