package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: the app's own mapper, which also brings in the
 * library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.android.smiles.DataBinderMapperImpl());
  }
}
