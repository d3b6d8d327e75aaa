/*
 * No-op fallback that ModulesBehavior.create returns when no builder has been set; show ignores
 * both its getter and its data.
 */
package com.obronia.repository.util.behavior.module;

import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;

/**
 * 默认的模块行为
 */
public class EmptyModulesBehavior implements IModuleBehavior {
    @Override
    public void show(Modules.IGetter getter, ModuleRepairModel data) {

    }
}
