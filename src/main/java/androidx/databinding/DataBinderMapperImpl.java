package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper and those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorroro.question.DataBinderMapperImpl());
  }
}
