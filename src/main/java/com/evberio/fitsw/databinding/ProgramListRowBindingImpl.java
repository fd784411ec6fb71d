/*
 * Copies a Program's name and notes, plus a length computed by the presenter, into a row's views,
 * and routes three click sources back to the presenter. Changes are tracked as bits in
 * mDirtyFlags: 0x1 for a new program, 0x2 for a new presenter and 0x4 for a full invalidation. The
 * setters only set a bit and request a rebind. executeBindings later takes and clears those bits
 * under a lock and updates only the views whose inputs changed. Click listeners are created once
 * in the constructor and dispatch through _internalCallbackOnClick by a numeric source id.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgramListRowBindingImpl extends ProgramListRowBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings receives no included layouts and no ID table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Built once and reused across rebinds. Each listener wraps this binding plus a source id (1,
     * 2 or 3) that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public ProgramListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of seven views, indices 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProgramListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 5 is the delete button, 3 the length text, 2 the toolbar and 4 the notes
        // text. Indices 0, 1 and 6 are kept only in this class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags used to locate each view are cleared once the view has been captured.
        this.programRowDeleteBtn.setTag(null);
        this.programRowLength.setTag(null);
        this.programRowToolbar.setTag(null);
        this.textView4.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 2);
        // Marks the binding dirty, so the first executeBindings sets the listeners and all texts
        // even before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. 0x4 alone already passes both
                // the 0x7 and the 0x5 checks in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 maps to the program and id 9 to the presenter. An unknown id returns false and
        // changes nothing. A value of the wrong type for a known id throws a ClassCastException at
        // the cast.
        if (10 == variableId) {
            setProgram((com.evberio.fitsw.model.program.Program) variable);
        }
        else if (9 == variableId) {
            setPresenter((com.evberio.fitsw.interfaces.ProgramPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgram(@Nullable com.evberio.fitsw.model.program.Program Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.evberio.fitsw.interfaces.ProgramPresenter Presenter) {
        // Bit 0x2 only feeds the length text, so a presenter change alone does not rebind the
        // title, the notes or the listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
        // that the next pass picks up instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String programDisplaylength = null;
        java.lang.String programName = null;
        int programNotesEmptyViewGONEViewVISIBLE = 0;
        com.evberio.fitsw.interfaces.ProgramPresenter presenter = mPresenter;
        com.evberio.fitsw.model.program.Program program = mProgram;
        java.lang.String programNotes = null;
        boolean programNotesEmpty = false;

        // The length depends on both variables, so any of the three bits recomputes it. With no
        // presenter the length text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                // read presenter.displayLength(program)
                programDisplaylength = ((presenter) != null) ? presenter.displayLength(program) : null;


            // Name and notes depend only on the program, so this needs 0x1 or 0x4. For example,
            // setPresenter alone leaves dirtyFlags at 0x2, and 0x2 & 0x5 is 0, so the toolbar
            // keeps its title.
            if ((dirtyFlags & 0x5L) != 0) {

                    // A null program leaves name and notes null, which makes the notes view GONE
                    // below.
                    if (program != null) {
                        // read program.name
                        programName = program.getName();
                        // read program.notes
                        programNotes = program.getNotes();
                    }


                    // read program.notes.empty
                    programNotesEmpty = android.text.TextUtils.isEmpty(programNotes);
                if((dirtyFlags & 0x5L) != 0) {
                    if(programNotesEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read program.notes.empty ? View.GONE : View.VISIBLE
                    programNotesEmptyViewGONEViewVISIBLE = ((programNotesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on full invalidation, which is the first pass. They read the
        // program and presenter at click time rather than at bind time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback14);
            this.programRowDeleteBtn.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programRowLength, programDisplaylength);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.programRowToolbar.setTitle(programName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, programNotes);
            // Notes that are null or empty hide textView4 with GONE, so it takes no space; any
            // other notes show it as VISIBLE.
            this.textView4.setVisibility(programNotesEmptyViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // program
        com.evberio.fitsw.model.program.Program program = mProgram;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.evberio.fitsw.interfaces.ProgramPresenter presenter = mPresenter;



        // mProgram and mPresenter are read when the click happens, so each click acts on the
        // latest assigned values. With a null presenter the click does nothing, and a null program
        // is passed to the presenter unchanged.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 1 is the inner ConstraintLayout at binding index 1.
                    presenter.clicked(program);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 2 is programRowDeleteBtn.
                    presenter.deleteClicked(program);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 3 is the second button, at binding index 6.
                    presenter.assignClicked(program);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
