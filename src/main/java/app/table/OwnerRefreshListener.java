package app.table;

class OwnerRefreshListener extends SelectionSyncHandler {
    private final RefreshableView owner;

    OwnerRefreshListener(RefreshableView owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the owner on every selection change. The editor argument is not used.
     */
    public void onSelectionChange(SelectionEditor editor) {
        this.owner.refresh();
    }
}
