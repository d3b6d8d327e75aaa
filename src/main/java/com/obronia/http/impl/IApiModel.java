/*
 * Callback receiving an ApiModel with either its result data or its failure.
 */
package com.obronia.http.impl;

public interface IApiModel {

    void onSuccess(ApiModel apiModel, Object data);

    void onError(ApiModel apiModel, Throwable e);
}
