/*
 * Concrete fragment at the end of the chain. The no-argument constructor serves system
 * re-creation, the other sets the tag and container id, and the four stack callbacks do nothing
 * until overridden.
 */
package com.dorrelix.fragment;

public class AppFragment extends L14Inject{



    public AppFragment(){
        super();
    }


    public AppFragment(String tag,int layoutId){
        super();
        setFragmentTag(tag);
        setLayoutId(layoutId);
    }


    @Override
    public void onRecoverDisplay() {

    }

    @Override
    public void onBeCovered(AppFragment above) {

    }

    @Override
    public void onAboveFragmentRemove(AppFragment above) {

    }

    @Override
    public void onNetherFragmentRemove(AppFragment nether) {

    }







}
