/*
 * Request that closes something by string id. It holds the id and a fresh ResultSlot for the
 * outcome.
 */
package unnamed;

public final class CloseByIdRequest extends BaseRequest {
    public final String requestId;
    public final ResultSlot result;

    public CloseByIdRequest(String str) {
        // Calling getClass() throws NullPointerException for a null id before any field is set.
        str.getClass();
        this.requestId = str;
        this.result = new ResultSlot();
    }

    @Override
    public final String toString() {
        return "RequestCloseById(" + RequestIds.toText(this.requestId) + ")";
    }
}
