package com.hr.activity.personal.massage;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * The anonymous subclass captures the full generic type so Jackson can read a list of maps.
 */
class AuthenticationTypeReference extends TypeReference<List<Map<String, Object>>> {
    final AuthenticationActivity activity;

    AuthenticationTypeReference(AuthenticationActivity activity) {
        this.activity = activity;
    }
}
