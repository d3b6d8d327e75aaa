/*
 * Holds contact data parsed by fastjson. Besides the named fields, fastjson hands each unmatched
 * JSON key to processExtra, which keeps the keys ending in "qun" in a sorted map. getGroup later
 * reads that map and splits the stored value.
 */
package com.obronia.repository.data.model.response;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.deserializer.ExtraProcessable;

import java.util.Map;
import java.util.TreeMap;

public class Contract implements ExtraProcessable {
	@JSONField(name = "weixin")
	public String              wechat;
	@JSONField(name = "QQ")
	public String              QQ;
	@JSONField(name = "guonei")
	public String              domestic;
	@JSONField(name = "jingwai")
	public String              overseas;
	@JSONField(name = "QQLink")
	public String              QQLink;
	
	@JSONField(name = "groupList")
	public Map<String, String> groupList;
	
	/**
	 * 只处理qun后缀的数据
	 */
	@Override
	public void processExtra(String key, Object value) {
		// Keys without this suffix are dropped; the value under a kept key must be a String, or
		// the cast throws ClassCastException.
		if (key.endsWith("qun")) {
			if (groupList == null) {
				groupList = new TreeMap<>();
			}
			groupList.put(key, (String) value);
		}
	}
	
	@JSONField(deserialize = false, serialize = false)
	public String getGroup(String group, boolean isUrl) {
		// Returns empty if no "qun" key was ever seen, because groupList is then still null.
		if (groupList == null || TextUtils.isEmpty(groupList.get(group + "qun")))
			return "";
		// The lookup key is the argument plus "qun", so getGroup("a", false) reads the entry
		// "aqun".
		String groupStr = groupList.get(group + "qun");
		if (TextUtils.isEmpty(groupStr))
			return "";
		// A stored value "name,url" gives name "name" and URL "url"; a value without a comma gives
		// the whole string as the name and "" as the URL.
		String[] qqGroup = groupStr.split(",");
		String groupName = qqGroup.length > 0 ? qqGroup[0] : "";
		String groupUrl = qqGroup.length > 1 ? qqGroup[1] : "";
		return isUrl ? groupUrl : groupName;
	}
}
