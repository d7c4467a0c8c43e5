/*
 * Describes one named permission and whether it is granted. The state is stored as the string "on"
 * or "off", taken from the State enum, so Gson writes it under the key "state".
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Permission implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("state")
    private String state;

    public enum State {
        GRANTED("on"),
        NOT_GRANTED("off");

        private final String value;

        State(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Leaves state null, so isGranted returns false and the JSON state is absent until a setter
     * runs.
     */
    public Permission(String name) {
        this.name = name;
    }

    /**
     * Passing a null State throws NullPointerException from getValue, and setState behaves the
     * same way.
     */
    public Permission(String name, State state) {
        this.name = name;
        this.state = state.getValue();
    }

    public Permission(String name, boolean isGranted) {
        this.name = name;
        setGranted(isGranted);
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public boolean isGranted() {
        // Calls equals on the constant, so a null state gives false instead of throwing.
        return State.GRANTED.getValue().equals(getState());
    }

    public void setGranted(boolean granted) {
        if (granted) {
            this.state = State.GRANTED.getValue();
        } else {
            this.state = State.NOT_GRANTED.getValue();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(State state) {
        this.state = state.getValue();
    }

}
