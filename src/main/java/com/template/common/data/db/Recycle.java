package com.template.common.data.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Recycle {
    @Id(autoincrement = true)
    private Long id;
    private long userId;
    private String chunDu;
    private String type;
    private String brand;
    private String waiGuan;
    private String faPiao;
    private int status;
    private String time;

    public Recycle(Long id, long userId, String chunDu, String type, String brand, String waiGuan, String faPiao, int status, String time) {
        this.id = id;
        this.userId = userId;
        this.chunDu = chunDu;
        this.type = type;
        this.brand = brand;
        this.waiGuan = waiGuan;
        this.faPiao = faPiao;
        this.status = status;
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getChunDu() {
        return this.chunDu;
    }

    public void setChunDu(String chunDu) {
        this.chunDu = chunDu;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getWaiGuan() {
        return this.waiGuan;
    }

    public void setWaiGuan(String waiGuan) {
        this.waiGuan = waiGuan;
    }

    public String getFaPiao() {
        return this.faPiao;
    }

    public void setFaPiao(String faPiao) {
        this.faPiao = faPiao;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
