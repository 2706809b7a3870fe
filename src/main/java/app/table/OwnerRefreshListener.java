package app.table;

class OwnerRefreshListener extends SelectionSyncHandler {
    private final RefreshableView owner;

    OwnerRefreshListener(RefreshableView owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the owner on every selection change. The node argument is not used.
     */
    public void onSelectionChange(SelectionEditor frozenNode) {
        this.owner.refresh();
    }
}
