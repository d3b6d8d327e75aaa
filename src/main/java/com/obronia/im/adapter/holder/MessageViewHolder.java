/*
 * Binds one chat notice row in a RecyclerView: the body text built by getContent, a circular
 * avatar, the send time, and a tap on the avatar that opens the sender's member page. Text that
 * starts with the "[[T]]" marker can get a bold title and one "[[label:query]]" token, which is
 * shown as a tinted label without underline. Tapping the label reads a room id and an optional
 * encoded password from the query and posts an "event_live_room" intent through
 * EventIntentLiveData. maxWidth is computed once per holder and serves both as the TextView's
 * width limit and as the basis for the wrap check that may move the label to its own line.
 */
package com.obronia.im.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.aouter.Router;
import com.obronia.app.util.MessageTimeUtils;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.analytics.Analytics;
import com.obronia.im.ui.R;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.util.ParamsUtils;
import com.obronia.repository.util.XCode;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    ImageView imgHead;
    public  AppCompatTextView content;
    TextView timeTv;
    /**
     * Pixel width left for the body after 116dp of row chrome; for example, on a 1080 px screen at
     * density 3 this is 1080 - 348 = 732.
     */
    int maxWidth;

    public MessageViewHolder(View itemView) {
        super(itemView);
        imgHead = itemView.findViewById(R.id.head);
        content = itemView.findViewById(R.id.message_item_text_body);
        timeTv = itemView.findViewById(R.id.message_item_time);
        maxWidth = ScreenUtils.getScreenWidth(itemView.getContext()) - SizeUtils.dp2px(itemView.getContext(), 116f);
        content.setMaxWidth(maxWidth);
    }


    /**
     * Always returns a new builder. Text without the marker, or whose token checks fail, is
     * returned as plain unstyled text. contact.content must be non-null because startsWith is
     * called on it directly.
     */
    public SpannableStringBuilder getContent(ChatModel contact) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String _content = contact.content;

        if (_content.startsWith("[[T]]")) {
            // The marker "[[T]]" is five characters long, so it is cut off here.
            _content = _content.substring(5);
            // Matches the literal four-character escape sequence (backslash r, backslash n), not a
            // real line break.
            if (_content.contains("\\r\\n")) {
                String title = _content.substring(0, _content.indexOf("\\r\\n"));
                spannableStringBuilder.append(title);
                // At this point the builder holds only the title, so the bold span covers exactly
                // the title.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Escapes become real CRLFs before the title is cut off. The title contains no
                // escape, so its length still lands on the first break. For example,
                // "Hi\\r\\nBody" becomes "Hi\r\nBody", and substring(2) leaves "\r\nBody".
                _content = _content.replace("\\r\\n", "\r\n");
                _content = _content.substring(title.length());

            }

            // The token is only recognised when the first "[[" comes before the first "]]".
            if (_content.contains("[[") && _content.contains("]]") && _content.indexOf("[[") < _content.indexOf("]]")) {
                // Any colon in the remaining text passes this check, including one outside the
                // token.
                if (_content.contains(":")) {
                    // Text width inside the TextView's horizontal padding, used only to measure
                    // line counts below.
                    int textWidth = maxWidth - content.getPaddingLeft() - content.getPaddingRight();
                    String actionStr = _content.substring(_content.indexOf("[[") + 2, _content.indexOf("]]"));
                    Log.e("ChatModel", "#action->" + actionStr);
                    // Text before "[[" follows the title. Anything after the closing "]]" is not
                    // added to the result.
                    spannableStringBuilder.append(_content.substring(0, _content.indexOf("[[")));
                    // These two spaces are the 2 subtracted when computing cut below.
                    spannableStringBuilder.append("  ");
                    // action[0] is the visible label and action[1] the query string read on click;
                    // a label with no colon after it does nothing on click.
                    final String[] action = actionStr.split(":");
                    spannableStringBuilder.append(action[0]);
                    // The colour span and the click span both cover the last action[0].length()
                    // characters, which is exactly the label.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary)), spannableStringBuilder.length() - action[0].length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Context context = widget.getContext();
                            if (action.length < 2) {
                                return;
                            }
                            // The query string is parsed into name/value pairs. A null or empty
                            // result makes the tap do nothing.
                            Map<String, String> map = ParamsUtils.getUrlPramNameAndValue(action[1]);
                            if (map != null && !map.isEmpty()) {
                                String targetId = map.get("roomId");
                                String userId = MemberInfoLiveData.getId();
                                // When the sender and the room id are both the current member, the
                                // top activity is closed instead of opening a room.
                                // MemberInfoLiveData.getId() must not return null here.
                                if (userId.equals(contact.sendId) && userId.equals(targetId)) {
                                    Activity _cur = ActivityManager.getInstance().topOfStackActivity();
                                    if (_cur != null) {
                                        _cur.finish();
                                    }
                                    return;
                                }
                                String deCode = null;
                                if (!TextUtils.isEmpty(map.get("enStr"))) {
                                    // The "enStr" value is passed through XCode with the
                                    // configured key, and the resulting bytes are read as JSON
                                    // holding a "pwd" field. A JSON error leaves deCode null, so
                                    // only the room id is sent.
                                    String pakStr = new String(XCode.getB64StrOrg(map.get("enStr"), UrlConstants.getUrlConfig().getPdk()));
                                    try {
                                        String pwd = new JSONObject(pakStr).getString("pwd");
                                        //直播间ID和口令之间使用下划线
                                        if (!TextUtils.isEmpty(pwd)) {
                                            deCode = targetId + "_" + pwd;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                Map<String, String> event = new HashMap<>();
                                event.put("选择", "关注主播推送开播提醒进入直播间");
                                Analytics.getInstance().onEvent(context, "直播间", event);
                                Intent intent = new Intent();
                                // For example, room "88" with password "abc" gives deCode
                                // "88_abc", which splits back into anchor_id "88" and anchor_pwd
                                // "abc".
                                if (deCode != null && deCode.contains("_")) {
                                    intent.putExtra("anchor_id", deCode.split("_")[0]);
                                    intent.putExtra("anchor_pwd", deCode.split("_")[1]);
                                } else {
                                    intent.putExtra("anchor_id", targetId);
                                }
                                intent.putExtra("member_avatar", contact.avatar);
                                intent.putExtra("member_nick_name", contact.sendName);
                                // The tap does not start an activity itself. It posts the intent
                                // under the event name "event_live_room" for observers of
                                // EventIntentLiveData.
                                EventIntentLiveData.send(new EventWrapper<Intent>("event_live_room", intent));

                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Keeps the link colour from the parent draw state but removes the
                            // default underline.
                            ds.setUnderlineText(false);
                        }
                    }, spannableStringBuilder.length() - action[0].length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // ClickableSpan only receives taps when a LinkMovementMethod is set. It is set
                    // on the recycled TextView and stays set for later rows.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    // If adding the label changes the line count, the label is moved onto its own
                    // line instead of wrapping in the middle. The cut index is where the spacing
                    // before the label starts in the builder, after any prepended title.
                    int cut = spannableStringBuilder.length() - action[0].length() - 2;
                    if (ViewCommonUtils.getLineCount(content, spannableStringBuilder, textWidth) != ViewCommonUtils.getLineCount(content, spannableStringBuilder.subSequence(0, cut), textWidth)) {
                        CharSequence cs1 = spannableStringBuilder.subSequence(0, cut);
                        CharSequence cs2 = spannableStringBuilder.subSequence(cut, spannableStringBuilder.length());
                        spannableStringBuilder.clear();
                        // subSequence on a SpannableStringBuilder copies its spans, so the bold
                        // title and the label's spans survive this rebuild. The two spaces stay in
                        // front of the label on the new line.
                        spannableStringBuilder.append(cs1).append("\r\n").append(cs2);
                    }
                    // Returns early, so the plain append below is skipped for token messages.
                    return spannableStringBuilder;
                }
            }
        }

        // After a title has been extracted, this remainder starts with the CRLF left by the cut
        // above.
        return spannableStringBuilder.append(_content);
    }

    /**
     * Each bind replaces the text, the avatar request and the click listener, so nothing from a
     * previous row survives recycling.
     */
    public void fill(ChatModel contact, String avatarUrl) {
        content.setText(getContent(contact));

        Glide.with(imgHead)
                .asDrawable()
                .load(avatarUrl)
                .apply(RequestOptions
                        .circleCropTransform()
                        .placeholder(R.drawable.icon_my_default_avatar)
                        .error(R.drawable.icon_my_default_avatar))
                .into(imgHead);

        // A sendTime of 0 means no time is set, and the time view is hidden. Otherwise the value
        // is treated as seconds and multiplied by 1000 to get milliseconds.
        if(contact.sendTime != 0L){
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(MessageTimeUtils.getTimeShowString(timeTv.getContext(),contact.sendTime*1000L,false));
        }else{
            timeTv.setVisibility(View.GONE);
        }

        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Opens the "member_main" route through Router, passing the sender id as
                // "key_app_member_id".
                Router.Companion.getInstance().navigateActivity(context,"member_main",new Intent().putExtra("key_app_member_id",contact.sendId));

            }
        });



    }

}
