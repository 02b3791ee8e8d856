// Stand-in for com.squareup.picasso.Callback (obfuscated m): a = onSuccess, b = onError.
package com.a.a;

public interface m {
    void a();

    void b();
}
