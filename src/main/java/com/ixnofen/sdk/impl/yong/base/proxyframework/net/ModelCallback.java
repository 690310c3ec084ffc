/*
 * Callback base that turns a JSON success body into a model object with Gson, using the concrete
 * type that the subclass binds to T, and then hands that object to onSuccess(T).
 */
package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

public abstract class ModelCallback<T> implements ICallback {

    /**
     * Reads the first type argument of the object's generic superclass, so new
     * ModelCallback<User>(){} yields User.class. A raw subclass fails the ParameterizedType cast,
     * and null is returned.
     */
    protected Class<? extends T> getGeneticClass(Object callback) {
        try {
            return (Class<? extends T>) ((ParameterizedType) callback.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSuccess(String result) {
        // Parse errors and exceptions thrown by onSuccess(T) are printed and reported as a failure.
        try {
            Class<? extends T> cls = getGeneticClass(this);
            T model = new Gson().fromJson(result, cls);
            onSuccess(model);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    public abstract void onSuccess(T t);
}
