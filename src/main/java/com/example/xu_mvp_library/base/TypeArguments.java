/*
 * Reads the type arguments of the given class's direct superclass and instantiates the chosen one
 * through its no-argument constructor.
 */
package com.example.xu_mvp_library.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model that a screen names in its base class's type arguments; a screen
 * that uses its base class raw gets none.
 */
public final class TypeArguments {

    private TypeArguments() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<?> screen, int index) {
        Type type = screen.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // index must be below the superclass's argument count. For a screen extending
        // BaseFragment<SomePresenter, SomeModel>, index 1 yields a new SomeModel.
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        // A type variable or a parameterized argument is not a Class, so it gives null.
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) argument).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
