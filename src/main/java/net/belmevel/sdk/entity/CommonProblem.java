package net.belmevel.sdk.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A node of the common-problem tree, stored flat (parent_id links it to its parent).
 */
@Entity
public class CommonProblem {
    /**
     * Not generated: the server's ids are stored as given.
     */
    @PrimaryKey
    public long id;
    @ColumnInfo(name = "parent_id")
    public long parentId;
    public String question;
    public String content;
    public String icon;
    public String link;
    public boolean hasChild;
    /**
     * Not a column, so children are never stored with the row; only parent_id links them.
     */
    @Ignore
    public List<CommonProblem> childs;
}
