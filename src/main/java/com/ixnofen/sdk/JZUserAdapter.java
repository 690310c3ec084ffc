package com.ixnofen.sdk;

/**
 * IUser with empty bodies; a user plug-in overrides the calls its channel supports.
 */
public abstract class JZUserAdapter implements IUser {

    @Override
    public void login() {
    }

    @Override
    public void loginCustom(String customData) {
    }

    @Override
    public void switchLogin() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void isVerified() {
    }

    @Override
    public void postGiftCode(String code) {
    }

    @Override
    public void showAccountCenter() {
    }

    @Override
    public void hideAccountCenter() {
    }
}
