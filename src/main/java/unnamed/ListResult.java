package unnamed;

/**
 * The status of a list reply; the same "StatusInfo" element as {@link EditNumResult}.
 */
public class ListResult extends EditNumResult {

    public ListResult(Response statusInfo) {
        super(statusInfo);
    }
}
