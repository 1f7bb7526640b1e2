// Stand-in: the root mapper that the data-binding compiler writes into an app. It merges the
// mappers of the app's modules, named here and loaded when they are in the build
// (build-files.txt); the app's mapper adds the library modules' mappers through
// collectDependencies.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Loaded by name here; generated code constructs mappers directly.
        addMapper("com.bellevo.cleanandroid.DataBinderMapperImpl");
        addMapper("com.jalritec.ui.DataBinderMapperImpl");
    }
}
