package com.example.xu_mvp_library.base;

/**
 * Marker for the models of the MVP contracts: a model only builds the network calls.
 */
public interface BaseModel {
}
