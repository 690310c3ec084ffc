/*
 * Contract for an analytics plug-in, covering account, game-open, task, level, item and payment
 * events.
 */
package com.ixnofen.sdk;

/**
 * 统计插件 (plug-in type 5).
 */
public interface IAnalytics {

    boolean isSupportMethod(String methodName);

    void login(String userID, boolean isNew);

    void openGame();

    void logout();

    void startTask(String task, String beforeTask);

    void finishTask(String task);

    void failTask(String task);

    /**
     * levelup has two overloads, one taking a RoleInfo and one taking only the level number.
     */
    void levelup(RoleInfo roleInfo);

    void levelup(int level);

    void startLevel(String level);

    void finishLevel(String level);

    void failLevel(String level);

    void buy(String item, int number, double amount);

    void use(String item, int number, double amount);

    /**
     * bonus adds an int type to the item, count and amount that buy and use take.
     */
    void bonus(String item, int number, double amount, int type);

    void pay(double cash, int source);
}
