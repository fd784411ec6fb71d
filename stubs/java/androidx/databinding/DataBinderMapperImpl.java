// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding build step
// generates for the app: the app's own mapper, whose collectDependencies() brings in the rest.
// It is loaded by name so that the stand-ins compile even while the app's mapper is left out.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.evberio.fitsw.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data-binding mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
