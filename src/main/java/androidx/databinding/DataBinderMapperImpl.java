package androidx.databinding;

/**
 * Generated per app; DataBindingUtil creates it and it hands layouts to the app's own mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zennenor.empoweredtls.DataBinderMapperImpl());
    }
}
