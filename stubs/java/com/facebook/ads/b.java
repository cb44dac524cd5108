// Stand-in for the Facebook Audience Network SDK: an ad error, whose text is its message.
package com.facebook.ads;

public class b {
    private final String message;

    public b(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
