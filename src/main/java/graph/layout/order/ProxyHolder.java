/*
 * Holds two write-once RenderRequest slots. Each setter stores its argument only while its slot is
 * still null, and it throws RuntimeException with the message Proxy already set! once the slot is
 * filled. The getters return null until a non-null value has been stored.
 */
package graph.layout.order;

import app.reflect.RenderRequest;
import graph.table.LookupTable;

class ProxyHolder {
    private RenderRequest primaryProxy;
    private RenderRequest secondaryProxy;
    private static final long seedValue = LookupTable.register(5693910741357339671L, -569843620944909184L, null).advance(149411227336647L);

    private ProxyHolder() {
    }

    public void setPrimaryProxy(final RenderRequest primaryProxy) {
        final long key = seedValue ^ 0x6AC651B86E2BL;
        try {
            // Storing null leaves the slot empty, so a later call may still set it.
            if (this.primaryProxy == null) {
                this.primaryProxy = primaryProxy;
                if (!Guard.enabled) {
                    return;
                }
            }
        }
        catch (RuntimeException ex) {
            RuntimeException ex2;
            try {
                ex2 = ex;
                throw ex2;
            }
            catch (RuntimeException ex3) {
                ex2 = ex3;
            }
            throw ex2;
        }
        // Reached when the slot already held a value, and also after storing when Guard.enabled is
        // true.
        throw new RuntimeException("Proxy already set!");
    }

    public void setSecondaryProxy(final RenderRequest secondaryProxy) {
        final long key = seedValue ^ 0x20D1BA6D88ECL;
        try {
            // Same write-once rule as setPrimaryProxy, applied to the second slot.
            if (this.secondaryProxy == null) {
                this.secondaryProxy = secondaryProxy;
                if (!Guard.enabled) {
                    return;
                }
            }
        }
        catch (RuntimeException ex) {
            RuntimeException ex2;
            try {
                ex2 = ex;
                throw ex2;
            }
            catch (RuntimeException ex3) {
                ex2 = ex3;
            }
            throw ex2;
        }
        throw new RuntimeException("Proxy already set!");
    }

    public RenderRequest getPrimaryProxy() {
        return this.primaryProxy;
    }

    public RenderRequest getSecondaryProxy() {
        return this.secondaryProxy;
    }

    /**
     * Instances can be created here only by code that can supply a ProxyHolderAccess; the argument
     * itself is not read.
     */
    ProxyHolder(final ProxyHolderAccess access) {
        this();
    }
}
