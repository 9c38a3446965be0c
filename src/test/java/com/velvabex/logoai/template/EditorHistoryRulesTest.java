/*
 * Exercises OperationRecordManager on its own, with no activity or view. It runs a fixed sequence
 * of addRecord, undo, redo and batch calls and checks what each undo or redo returns and the
 * counts in between.
 */
package com.velvabex.logoai.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvabex.logoai.bean.ElementType;
import com.velvabex.logoai.bean.OperationRecord;
import com.velvabex.logoai.bean.OperationType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.OperationRecordManager;

/** The undo/redo rules of the canvas editor's history (OperationRecordManager). */
@RunWith(RobolectricTestRunner.class)
public class EditorHistoryRulesTest {

    /** Undo and redo go newest first; a new edit drops what could be redone; a batch undoes as one step. */
    @Test
    public void undoRedoAndBatches() {
        OperationRecordManager history = new OperationRecordManager();
        // Undo on an empty history returns null and does not throw.
        assertNull(history.undo());
        history.addRecord(1, OperationType.ADD_TEXT, ElementType.TEXT, "add", null, "{}");
        history.addRecord(1, OperationType.MOVE_ELEMENT, ElementType.TEXT, "move", "{}", "{}");

        // With add then move recorded, undo gives move, then add, leaving nothing to undo; redo
        // gives add back, so only move stays redoable.
        assertEquals("move", history.undo().getDescription());
        assertEquals("add", history.undo().getDescription());
        assertFalse(history.hasUndo());
        assertEquals("add", history.redo().getDescription());
        assertEquals(1, history.getRedoCount());

        // Recording image while move is still redoable clears the redo side.
        history.addRecord(2, OperationType.ADD_IMAGE, ElementType.IMAGE, "image", null, "{}");
        assertFalse(history.hasRedo());

        history.beginBatch();
        history.addRecord(3, OperationType.ADD_MATERIAL, ElementType.MATERIAL, "m1", null, "{}");
        history.addRecord(4, OperationType.ADD_MATERIAL, ElementType.MATERIAL, "m2", null, "{}");
        // Records made while a batch is open are not counted yet: the count stays 2 (add, image)
        // until commitBatch folds m1 and m2 into one record, making it 3.
        assertEquals(2, history.getUndoCount());
        history.commitBatch(OperationType.BATCH_ADD_MATERIALS, "materials");
        assertEquals(3, history.getUndoCount());
        // One undo returns the batch with both children, and the next returns image, which leaves
        // both on the redo side.
        OperationRecord batch = history.undo();
        assertEquals(2, batch.getChildRecords().size());
        assertEquals("image", history.undo().getDescription());
        assertTrue(history.hasRedo());
    }
}
