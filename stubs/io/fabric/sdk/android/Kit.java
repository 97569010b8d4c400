// Stands in for Fabric's Kit: a plain base type for the kits handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
