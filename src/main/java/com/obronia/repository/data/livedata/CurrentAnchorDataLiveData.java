/*
 * Enum singleton holding the current AnchorData and answering whether it belongs to a match and
 * whether a given member takes part in it.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;

public enum CurrentAnchorDataLiveData {

    INSTANCE;

    private MutableLiveData<AnchorData> liveData;

    public MutableLiveData<AnchorData> getLiveData() {
        if (liveData==null){
            liveData=new MutableLiveData<>();
        }
        return liveData;
    }

    public AnchorData getAnchorData(){

        MutableLiveData<AnchorData> liveData=getLiveData();
        if (liveData==null){
            return null;
        }

        // Returns the last applied value, so a postValue that has not yet run on the main thread
        // is not seen here.
        return liveData.getValue();

    }


    public boolean isMatch(){

        AnchorData anchorData=getAnchorData();

        if (anchorData==null){
            return false;
        }

        // Any non-null scheduleId counts as a match, whatever its value.
        if (anchorData.scheduleId!=null){
            return true;
        }

        return false;
    }


    /**
     * 是否是比赛的用户id
     */
    public boolean isMatchMember(String memberId){

        AnchorData anchorData=getAnchorData();

        if (anchorData==null|| anchorData.matchMemberList==null){
            return false;
        }

        // The id must equal a stored entry exactly; no trimming or case folding is applied.
        if (anchorData.matchMemberList.contains(memberId)){
            return true;
        }

        return false;
    }

    public void update(AnchorData anchorData) {
        getLiveData().postValue(anchorData);
    }
}
