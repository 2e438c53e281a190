// Stand-in for the Facebook SDK's Graph API answer (the Facebook services can't be had here).
package com.facebook;

public class GraphResponse {

    private final FacebookException error;

    public GraphResponse(FacebookException error) {
        this.error = error;
    }
}
