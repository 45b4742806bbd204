// Stand-in for Fabric's Kit (io.fabric.sdk.android): a part started by Fabric.with.
package io.fabric.sdk.android;

/**
 * Empty and not generic here, unlike Fabric's Kit<Result>, whose subclasses implement its abstract
 * methods.
 */
public abstract class Kit {
}
