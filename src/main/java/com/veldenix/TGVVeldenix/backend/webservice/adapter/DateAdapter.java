/*
 * Converts Date values to and from JSON strings with one SimpleDateFormat pattern, for
 * registration with Gson as both serializer and deserializer. The Gson-facing methods delegate to
 * the String overloads, which also serve callers outside Gson.
 */
package com.veldenix.TGVVeldenix.backend.webservice.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    /**
     * Pattern shared by every serialize and deserialize call; subclasses fix it in their
     * constructors.
     */
    String pattern;

    public DateAdapter(String pattern) {
        super();

        this.pattern = pattern;
    }

    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Reads the element as a primitive string, then parses it with the pattern.
            return deserialize(json.getAsJsonPrimitive().getAsString());
        } catch (ParseException e) {
            // An unparseable string yields a null Date instead of failing the whole JSON parse.
            return null;
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(serialize(src));
    }


    public String serialize(Date source) {
        // A new formatter per call means no formatter instance is shared between threads. The
        // default locale shapes the output.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(source);
    }

    public Date deserialize(String source) throws ParseException {
        // Parses the leading text that matches the pattern. Missing time fields default to
        // midnight in the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(source);
    }

}
