/*
 * Models one home-screen category tab parsed by fastjson, holding its sub-tabs as TypeListBean
 * entries, and exposes both levels through the HomeTab interface. Reading the sub-tabs through
 * child() stamps each one with this category's code. Callers that need parentCode must therefore
 * go through child() rather than the raw typeList field. Equality and hashing use only category.
 */
package com.obronia.repository.data.model.response.repository.mallwin.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ClassificationModel implements HomeTab {

    @JSONField(name = "category")
    public String category;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "typeList")
    public List<TypeListBean> typeList;


    @Override
    public String code() {
        return category;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<TypeListBean> child() {
        if (typeList != null && !typeList.isEmpty()) {
            for (TypeListBean typeListBean : typeList) {
                typeListBean.parentCode = category;
            }
        }
        return typeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClassificationModel model = (ClassificationModel) o;

        return category != null ? category.equals(model.category) : model.category == null;
    }

    @Override
    public int hashCode() {
        return category != null ? category.hashCode() : 0;
    }

    /**
     * Leaf tab: child() returns null, so code walking the tree stops at this level.
     */
    public static class TypeListBean implements HomeTab {
        @JSONField(name = "code")
        public String code;
        @JSONField(name = "name")
        public String name;
        public String parentCode;

        @Override
        public String code() {
            return code;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public List<HomeTab> child() {
            return null;
        }
    }
}
