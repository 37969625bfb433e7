package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the mapper that DataBindingUtil loads by
 * this name. It starts from the app module's mapper, which names the other modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.samsung.android.app.interpreter.app.DataBinderMapperImpl());
    }
}
