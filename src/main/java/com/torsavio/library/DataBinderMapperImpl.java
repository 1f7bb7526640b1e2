package com.torsavio.library;

/**
 * The library module's data-binding mapper, which the app's mapper lists among its dependencies; like
 * module_base, the module has no binding layouts of its own, so it is module_base's mapper.
 */
public class DataBinderMapperImpl extends com.jalritec.module_base.DataBinderMapperImpl {
}
