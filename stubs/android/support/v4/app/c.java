// Stand-in for ActivityCompat.OnRequestPermissionsResultCallback under its obfuscated name c.
package android.support.v4.app;

public interface c extends ActivityCompat.OnRequestPermissionsResultCallback {
}
