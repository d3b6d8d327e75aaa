/*
 * Single hook, show, taking a Modules.IGetter and a ModuleRepairModel; ModulesBehavior.create
 * supplies the implementation.
 */
package com.obronia.repository.util.behavior.module;

import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;

/**
 * 模块行为
 */
public interface IModuleBehavior {

    void show(Modules.IGetter getter, ModuleRepairModel data);

}
