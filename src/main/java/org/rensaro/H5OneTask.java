package org.rensaro;

import android.widget.ImageView;

import org.rensaro.util.StringTable;

public class H5OneTask {

    public String taskId;
    public long secTime;
    public long miniSecTime;
    public double bonus;
    public UserReward userReward;

    public H5OneTask() {

    }

    public H5OneTask(String t, long sec, long minSec, double b) {
        taskId = t;
        secTime = sec;
        miniSecTime = minSec;
        bonus = b;
    }

    public double getBonus() {
        return bonus;
    }

    public String getId() {
        return taskId;
    }

    public long getMiniSecTime() {
        return miniSecTime;
    }

    public long getSecTime() {
        return secTime;
    }

    public UserReward getUserReward() {
        return userReward;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public void setId(String taskId) {
        this.taskId = taskId;
    }

    public void setMiniSecTime(long miniSecTime) {
        this.miniSecTime = miniSecTime;
    }

    public void setSecTime(long secTime) {
        this.secTime = secTime;
    }

    public void setUserReward(double reward, ImageView imagPosition) {
        this.userReward = new UserReward(reward, imagPosition);
    }

    @Override
    public String toString() {
        return StringTable.decode("", "") + taskId
                + '\''
                + StringTable.decode("", "") + secTime
                + StringTable.decode("", "")
                + miniSecTime + StringTable.decode("", "")
                + bonus + StringTable.decode("", "")
                + userReward + '}';
    }

    public String toUrl() {
        return taskId + StringTable.decode("", "") + secTime + StringTable.decode("", "") + miniSecTime + StringTable.decode("", "")
                + bonus;
    }

    public static class UserReward {
        public double amount;
        public ImageView view;

        public UserReward(double mAmount, ImageView view) {
            amount = mAmount;
            this.view = view;
        }

        public ImageView getView() {
            return view;
        }

        public void setView(ImageView view) {
            this.view = view;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        @Override
        public String toString() {
            return StringTable.decode("", "") + amount
                    + StringTable.decode("", "") + view + '}';
        }
    }
}
