/*
 * Turns Retrofit responses into RxJava Singles: a successful call becomes a Result, and a failed
 * one becomes Single.error. Every success stores the correlation-id header in VeldenixPreferences.
 * handleResponse also keeps a SHA-1 hash of each URL's serialized body in preferences, so a repeat
 * of an identical body comes back as a cached Result with no body. handleFailure maps a JSON error
 * body to a WebServiceError key when it can.
 */
package com.veldenix.TGVVeldenix.backend.webservice.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.ErrorResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.ui.util.EncoderUtils;

import io.reactivex.Single;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import retrofit2.Response;

public class ResponseUtils {
    private static final String HEADER_CORRELATION_ID = "x-correlation-id";

    /**
     * Void calls skip the change check, and their Result is never marked cached.
     */
    public static Single<Result<Void>> handleVoidResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            VeldenixPreferences.putString("request.header.correlation_id", response.headers().get(HEADER_CORRELATION_ID));
            return Single.just(new Result<>(response.body(), false, response.code()));
        } else {
            return handleFailure(response);
        }

    }

    public static <T extends BasicResponse> Single<Result<T>> handleResponse(Response<T> response) {
        // Defaults to checking for changes, so an unchanged body comes back as a cached Result
        // with no body.
        return handleResponse(response, true);
    }

    public static <T extends BasicResponse> Single<Result<T>> handleResponse(Response<T> response, boolean withCheckChange) {

        if (response.isSuccessful()) {
            VeldenixPreferences.putString("request.header.correlation_id", response.headers().get(HEADER_CORRELATION_ID));
            // The full request URL, query included, keys the stored hash, so each distinct URL is
            // tracked on its own.
            String url = response.raw().request().url().toString();
            String previousJson = VeldenixPreferences.getString("request.response_" + url);

            T body = null;
            // The first response for this URL stores its hash and returns its body. Example: the
            // first call stores hash H and returns the body. A second call with the same body
            // computes H again and returns a cached Result with a null body, unless
            // withCheckChange is false.
            if (previousJson == null) {
                previousJson = hashJson(response);
                VeldenixPreferences.putString("request.response_" + url, previousJson);

                if (response.body() != null)
                    body = response.body();
            } else {
                String json = hashJson(response);
                // An unchanged hash leaves body null, so the Result is marked cached with no
                // body.
                if (!previousJson.equals(json) || !withCheckChange) {
                    VeldenixPreferences.putString("request.response_" + url, json);

                    if (response.body() != null)
                        body = response.body();
                }
            }

            if (null != body) {
                // Only a non-null body gets the response headers, set on its BasicResponse headers
                // field.
                body.headers = response.headers();
            }

            // cached is true whenever no body is handed back, which includes the case where the
            // server sent an empty body.
            return Single.just(new Result<>(body, body == null, response.code()));
        } else {
            return handleFailure(response);
        }
    }

    public static <T> Single<T> handleFailure(Response<?> response) {

        String message = null;
        WebServiceError error = null;
        if (response == null || response.errorBody() == null) {
            message = "Error " + response.code() + " : " + response.message();
        } else {
            try {
                // The error body is parsed as an ErrorResponse, and its errorCode selects a
                // WebServiceError. A null parse result or an unknown code leaves error null.
                String errorBody = response.errorBody().string();
                ErrorResponse errorResponse = new GsonBuilder().create().fromJson(errorBody, ErrorResponse.class);
                error = errorResponse != null ? WebServiceError.find(errorResponse.errorCode) : null;
                if(error != null)
                    message = error.message;
                else
                    message = "Error " + response.code() + " : " + response.message();
            } catch (JsonParseException e) {
                message = "Error " + response.code() + " : " + response.message();
            } catch (IOException e) {
                // Reading the error body failed, so the IOException itself is emitted instead.
                return handleFailure(e);
            }
        }

        // The emitted Exception's message is the WebServiceError key when one was found, and
        // otherwise the HTTP status code, e.g. "404".
        if(error == null)
            return Single.error(new Exception(String.valueOf(response.code())));
        else {
            return Single.error(new Exception(error.key));
        }
    }

    public static <T> Single<T> handleFailure(Throwable error) {
        return Single.error(error);
    }

    /**
     * Serializes the body with Gson and hashes the JSON with SHA-1 through EncoderUtils, so only a
     * digest of the body is stored. Returns null if hashing throws.
     */
    private static String hashJson(Response response) {
        String json = new Gson().toJson(response.body());
        try {
            return EncoderUtils.hash(json, EncoderUtils.Hash.SHA1);
        } catch (NoSuchAlgorithmException ignored) {
        } catch (UnsupportedEncodingException ignored) {
        }

        return null;
    }
}
