/*
 * Enum singleton that loads the app's game file list from DownLoadRepository, stores it through
 * AppConstants, and answers lookups of a file entry, or its cached DownloadInfo, by game id or by
 * public code. The LiveData's getValue reads AppConstants.getAppGameFileList() instead of the
 * posted value, so every lookup sees whatever that store holds. Only one fetch is kept at a time,
 * because init disposes a pending one before starting another.
 */
package com.obronia.repository.data.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppFileListParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.resources.mallwin.DownLoadRepository;
import com.obronia.repository.data.source.local.mallwin.DownLoadLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.DownLoadRemoteDataSource;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

/**
 * app游戏主题文件地址
 */
public enum AppGameFileLiveData {

    INSTANCE;

    private MutableLiveData<List<AppGameFileModel>> mutableLiveData;

    private Disposable disposable;

    public MutableLiveData<List<AppGameFileModel>> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<List<AppGameFileModel>>(){
                @Override
                public List<AppGameFileModel> getValue() {
                    // This ignores the value set by postValue: observers still receive posted
                    // lists, but direct reads come from AppConstants.
                    return AppConstants.getAppGameFileList();
                }

            };
        }
        return mutableLiveData;
    }


    public void init() {

        // Cancelling the earlier request stops its callbacks, so an older response cannot arrive
        // after a newer one and overwrite it.
        if (disposable != null) {

            if (!disposable.isDisposed()){
                disposable.dispose();
            }

            disposable = null;
        }

        DownLoadRepository repository = DownLoadRepository.getInstance(DownLoadRemoteDataSource.getInstance(), DownLoadLocalDataSource.getInstance());
        disposable =  repository.getAppFileList(new AppFileListParams(0,2)).singleOrError().subscribeWith(new DisposableSingleObserver<PageResult<AppGameFileModel>>() {
            @Override
            public void onSuccess(PageResult<AppGameFileModel> list) {

                if (list!=null&&list.list!=null){
                    List<AppGameFileModel> listModels= list.list;
                    // The list is saved before posting because getValue reads from AppConstants
                    // rather than from the posted value.
                    AppConstants.saveAppGameFileList(listModels);
                    getLiveData().postValue(listModels);
                }

                disposable=null;

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                disposable=null;
            }
        });

    }

    /**
     * 根据游戏的id获取文件地址
     */
    public AppGameFileModel getAppGameFileModel(int gameId) {

        // Ids of zero or below are rejected up front, without reading the list.
        if (gameId<=0){
            return null;
        }

        List<AppGameFileModel> listModels=getLiveData().getValue();
        if (listModels!=null&&listModels.size()>0){

            // Returns the first entry whose gameIds contain the id; for example, if entries with
            // {3,5} and {5} both match id 5, the earlier one wins.
            for (AppGameFileModel code : listModels) {

                int[] gameIds=code.gameIds;

                if (gameIds.length>0){
                    for (int id : gameIds) {
                        if (id==gameId){
                            return code;
                        }
                    }
                }

            }

        }
        return null;
    }

    /**
     * 根据游戏的id获取文件下载的信息
     */
    public DownloadInfo getDownLoadInfo(int gameId){

        if (gameId<=0){
            return null;
        }

        AppGameFileModel fileModel=getAppGameFileModel(gameId);

        if (fileModel!=null){
            // The file's address is the key used to look up download info in DownLoadFileCache.
            DownloadInfo downloadInfo=  DownLoadFileCache.getDownloadFileInfo(fileModel.address);
            return downloadInfo;
        }

        return null;

    }

    /**
     * 根据code获取公共文件地址（文件code格式为 code_public）
     */
    public AppGameFileModel getAppPublicFileModel(String code) {

        if (TextUtils.isEmpty(code)){
            return null;
        }

        List<AppGameFileModel> listModels=getLiveData().getValue();
        if (listModels!=null&&listModels.size()>0){

            for (AppGameFileModel fileModel : listModels) {

                // Entries without an address or a code are skipped, since both the match and the
                // later download lookup need them.
                if (fileModel==null||TextUtils.isEmpty(fileModel.address)||TextUtils.isEmpty(fileModel.code)){
                    continue;
                }

                // For example, code "lobby_public" splits into ["lobby","public"] and matches the
                // argument "lobby", while "a_b_public" gives three parts and never matches.
                String[] codes=fileModel.code.split("_");
                if (codes.length==2){
                    if (codes[1].equals("public")&&codes[0].equals(code)){
                        return fileModel;
                    }
                }

            }

        }
        return null;
    }

    /**
     * 根据code获取公共文件下载的信息
     */
    public DownloadInfo getPublicDownloadInfo(String code){

        if (TextUtils.isEmpty(code)){
            return null;
        }

        AppGameFileModel fileModel=getAppPublicFileModel(code);

        if (fileModel!=null){
            // This is the same cache lookup as getDownLoadInfo, keyed by the public entry's
            // address.
            DownloadInfo downloadInfo=  DownLoadFileCache.getDownloadFileInfo(fileModel.address);
            return downloadInfo;
        }

        return null;

    }


}
