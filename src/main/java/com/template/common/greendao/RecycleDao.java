package com.template.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.template.common.data.db.Recycle;

/**
 * DAO for table "RECYCLE".
*/
public class RecycleDao extends AbstractDao<Recycle, Long> {

    public static final String TABLENAME = "RECYCLE";

    /**
     * Properties of entity Recycle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property ChunDu = new Property(2, String.class, "chunDu", false, "CHUN_DU");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Brand = new Property(4, String.class, "brand", false, "BRAND");
        public final static Property WaiGuan = new Property(5, String.class, "waiGuan", false, "WAI_GUAN");
        public final static Property FaPiao = new Property(6, String.class, "faPiao", false, "FA_PIAO");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
    }

    public RecycleDao(DaoConfig config) {
        super(config);
    }

    public RecycleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECYCLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"CHUN_DU\" TEXT," + // 2: chunDu
                "\"TYPE\" TEXT," + // 3: type
                "\"BRAND\" TEXT," + // 4: brand
                "\"WAI_GUAN\" TEXT," + // 5: waiGuan
                "\"FA_PIAO\" TEXT," + // 6: faPiao
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"TIME\" TEXT);"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECYCLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Recycle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String chunDu = entity.getChunDu();
        if (chunDu != null) {
            stmt.bindString(3, chunDu);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }

        String waiGuan = entity.getWaiGuan();
        if (waiGuan != null) {
            stmt.bindString(6, waiGuan);
        }

        String faPiao = entity.getFaPiao();
        if (faPiao != null) {
            stmt.bindString(7, faPiao);
        }
        stmt.bindLong(8, entity.getStatus());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Recycle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String chunDu = entity.getChunDu();
        if (chunDu != null) {
            stmt.bindString(3, chunDu);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }

        String waiGuan = entity.getWaiGuan();
        if (waiGuan != null) {
            stmt.bindString(6, waiGuan);
        }

        String faPiao = entity.getFaPiao();
        if (faPiao != null) {
            stmt.bindString(7, faPiao);
        }
        stmt.bindLong(8, entity.getStatus());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Recycle readEntity(Cursor cursor, int offset) {
        Recycle entity = new Recycle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chunDu
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // waiGuan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // faPiao
            cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Recycle entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setChunDu(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWaiGuan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFaPiao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(Recycle entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Recycle entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Recycle entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
