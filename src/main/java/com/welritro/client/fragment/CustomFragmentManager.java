/*
 * Navigates between pages inside whichever activity registered last. State lives in static maps
 * shared through the singleton: slot to FragmentManager, and FragmentManager to its page stack.
 * Every operation reaches a stack through getStack, which returns a throwaway empty list for a
 * null or unknown manager, so lookups never fail but changes to that list are lost. An activity
 * must call initFragmentManager before addFragment or replaceFragment.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welritro.client.EventAction;
import com.welritro.client.chat.ChatActivity;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * 页面管理. Each activity binds its FragmentManager to a slot (0 launcher, 1 login, 2 main,
 * 3 content, 4 medicine); the slot bound last is the current one. Pages are kept as a stack of
 * ActionFragment per FragmentManager: opening a page adds it and hides the one below, going back
 * removes the top and shows the one below again, so pages see onHiddenChanged.
 */
public class CustomFragmentManager {

	private static CustomFragmentManager mInstance;
	/** FragmentManager bound to each slot. */
	private static Map<Integer, FragmentManager> mSlots = new HashMap<Integer, FragmentManager>();
	/** Page stack of each FragmentManager; several activities may use the same slot in turn. */
	private static Map<FragmentManager, LinkedList<ActionFragment>> mStacks = new HashMap<FragmentManager, LinkedList<ActionFragment>>();
	/**
	 * Stays -1 until the first initFragmentManager and again after ExitFreeResource, so
	 * getFragmentManager returns null then.
	 */
	private static int mCurrentSlot = -1;

	private CustomFragmentManager() {
	}

	/**
	 * The context is not used; every caller shares the one instance and the static state.
	 */
	public static synchronized CustomFragmentManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new CustomFragmentManager();
		}
		return mInstance;
	}

	/**
	 * The FragmentManager of the current slot.
	 */
	public static FragmentManager getFragmentManager() {
		return mSlots.get(mCurrentSlot);
	}

	/**
	 * Binds the activity's FragmentManager to the slot and makes the slot current.
	 */
	public void initFragmentManager(int slot, FragmentManager manager) {
		// Rebinding a slot replaces the manager stored there; the old manager's stack stays in
		// mStacks until the check below removes it.
		mSlots.put(slot, manager);
		mCurrentSlot = slot;
		// Drops the stacks of activities that are gone: their pages no longer belong to them.
		Iterator<Map.Entry<FragmentManager, LinkedList<ActionFragment>>> lIt = mStacks.entrySet().iterator();
		while (lIt.hasNext()) {
			Map.Entry<FragmentManager, LinkedList<ActionFragment>> lEntry = lIt.next();
			LinkedList<ActionFragment> lStack = lEntry.getValue();
			// A stack whose bottom page now reports another FragmentManager, or none once it is
			// detached, belongs to an activity that has gone. An empty stack is dropped too, the
			// new manager's own included, and is then recreated empty just below.
			if (lStack.isEmpty() || lStack.getFirst().getmFragment().getFragmentManager() != lEntry.getKey()) {
				lIt.remove();
			}
		}
		if (!mStacks.containsKey(manager)) {
			mStacks.put(manager, new LinkedList<ActionFragment>());
		}
	}

	/**
	 * Shows the first page of the current slot.
	 */
	public void addFragment(int containerViewId, int action) {
		replaceFragment(containerViewId, action, null);
	}

	/**
	 * Opens the page of the action on top of the current slot's stack, hiding the page below.
	 */
	public void replaceFragment(int containerViewId, int action, Bundle bundle) {
		FragmentManager lManager = getFragmentManager();
		// Chat is checked first because it opens an activity instead of a page, so it needs no
		// page and never touches the stack.
		if (action == JkxUiFrameManager.JKX_CHAT) {
			openChat(lManager);
			return;
		}
		Fragment lFragment = createFragment(action);
		// An action id with no page, or a slot with no bound manager, does nothing.
		if (lManager == null || lFragment == null) {
			return;
		}
		lFragment.setArguments(bundle);
		// Pages that take their data through intentData (or init, the order-created page) get it
		// before their view is made.
		for (String lName : new String[] { "intentData", "init" }) {
			try {
				Method lMethod = lFragment.getClass().getMethod(lName, Bundle.class);
				lMethod.invoke(lFragment, bundle);
			} catch (NoSuchMethodException e) {
				// the page reads getArguments()
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		LinkedList<ActionFragment> lStack = getStack(lManager);
		FragmentTransaction lTransaction = lManager.beginTransaction();
		if (!lStack.isEmpty()) {
			// Hiding instead of removing keeps the lower page's views and state, so going back
			// shows it as it was.
			lTransaction.hide(lStack.getLast().getmFragment());
		}
		lTransaction.add(containerViewId, lFragment);
		// Allowing state loss lets a page open even after the activity has saved its state, at the
		// cost that such a change may not be restored.
		lTransaction.commitAllowingStateLoss();

		ActionFragment lItem = new ActionFragment();
		lItem.setmEventAction(action);
		lItem.setmFragment(lFragment);
		// Pushed right after commit; the transaction itself runs later, but stack queries already
		// see the new page.
		lStack.add(lItem);
	}

	/**
	 * 64 is the chat with the resident of a conversation row, which lives in ChatActivity: the row
	 * leaves userName and userNumber (the resident's chat id) in EventAction.bundle.
	 */
	private void openChat(FragmentManager manager) {
		// Cleared at once, so a later chat open cannot reuse this row's data.
		Bundle lRow = EventAction.bundle;
		EventAction.bundle = null;
		// The chat is started from the top page's activity, so the current slot must already show
		// a page.
		Activity lFrom = getStack(manager).getLast().getmFragment().getActivity();
		lFrom.startActivity(new Intent(lFrom, ChatActivity.class).putExtra("userId", lRow.getString("userNumber"))
				.putExtra("userName", lRow.getString("userName")));
	}

	/**
	 * 返回上一页. Returns false when the slot shows its first page (nothing to go back to).
	 */
	public boolean gotoBackFragment(int slot, int containerViewId) {
		FragmentManager lManager = mSlots.get(slot);
		LinkedList<ActionFragment> lStack = getStack(lManager);
		// Example: with pages A, B, C, the top page C is removed and B shown, returning true. With
		// only A, or for an unbound slot whose stack is empty, it returns false.
		if (lStack.size() <= 1) {
			return false;
		}
		FragmentTransaction lTransaction = lManager.beginTransaction();
		lTransaction.remove(lStack.removeLast().getmFragment());
		lTransaction.show(lStack.getLast().getmFragment());
		lTransaction.commitAllowingStateLoss();
		return true;
	}

	/**
	 * Action id of the page on top of the current slot, 0 when it has none.
	 */
	public int mcurrentAction() {
		LinkedList<ActionFragment> lStack = getStack(getFragmentManager());
		return lStack.isEmpty() ? 0 : lStack.getLast().getmEventAction();
	}

	/**
	 * The page on top of the slot, null when it has none.
	 */
	public Fragment mCurrentFragment(int slot) {
		LinkedList<ActionFragment> lStack = getStack(mSlots.get(slot));
		return lStack.isEmpty() ? null : lStack.getLast().getmFragment();
	}

	/**
	 * Removes every page of the slot.
	 */
	public void deleteAllFragment(int slot) {
		// Same as clearBackFragmentAll: every page is removed and the stack is left empty.
		clear(slot, false, false);
	}

	/**
	 * 清除所有页面
	 */
	public void clearBackFragmentAll(int slot) {
		clear(slot, false, false);
	}

	/**
	 * 清除当前页以外的页面
	 */
	public void clearBackFragment(int slot) {
		clear(slot, true, false);
	}

	/**
	 * 清除当前页与第一页以外的页面
	 */
	public void clearBackFragmentTopAndBottom(int slot) {
		clear(slot, true, true);
	}

	/**
	 * Removes the pages above the topmost page of the action and shows that page. Nothing changes
	 * when the slot has no such page.
	 */
	public void clearBackFragmentTopToAppoint(int slot, int action) {
		FragmentManager lManager = mSlots.get(slot);
		LinkedList<ActionFragment> lStack = getStack(lManager);
		// Walks down from the top to find the highest page with this action. Example: actions 5,
		// 17, 9, 17, 13 with action 17 give index 3, so only page 13 is removed and the upper 17
		// shown. With 17 on top, or no 17 at all, nothing changes.
		int lIndex = lStack.size() - 1;
		while (lIndex >= 0 && lStack.get(lIndex).getmEventAction() != action) {
			lIndex--;
		}
		if (lIndex < 0 || lIndex == lStack.size() - 1) {
			return;
		}
		FragmentTransaction lTransaction = lManager.beginTransaction();
		while (lStack.size() > lIndex + 1) {
			lTransaction.remove(lStack.removeLast().getmFragment());
		}
		lTransaction.show(lStack.getLast().getmFragment());
		lTransaction.commitAllowingStateLoss();
	}

	/**
	 * 退出程序: forgets every slot and page.
	 */
	public void ExitFreeResource() {
		// Only the bookkeeping is cleared; no fragment transactions run, so pages still attached
		// stay in their activities.
		mSlots.clear();
		mStacks.clear();
		mCurrentSlot = -1;
	}

	private void clear(int slot, boolean keepTop, boolean keepBottom) {
		FragmentManager lManager = mSlots.get(slot);
		LinkedList<ActionFragment> lStack = getStack(lManager);
		if (lStack.isEmpty()) {
			return;
		}
		// Kept pages are taken off the stack first, so the loop removes only the rest; they are
		// then put back with the bottom below the top. Example: A, B, C, D with both flags removes
		// B and C and leaves A, D; with only A and both flags, the top takes A and nothing is
		// removed. Kept pages are not shown or hidden again, so the old top stays visible and the
		// bottom stays hidden.
		ActionFragment lTop = keepTop ? lStack.removeLast() : null;
		ActionFragment lBottom = keepBottom && !lStack.isEmpty() ? lStack.removeFirst() : null;
		FragmentTransaction lTransaction = lManager.beginTransaction();
		for (ActionFragment lItem : lStack) {
			lTransaction.remove(lItem.getmFragment());
		}
		lTransaction.commitAllowingStateLoss();
		lStack.clear();
		if (lBottom != null) {
			lStack.add(lBottom);
		}
		if (lTop != null) {
			lStack.add(lTop);
		}
	}

	private LinkedList<ActionFragment> getStack(FragmentManager manager) {
		// Lists from this method are live only for registered managers; for any other, a new empty
		// list is returned each time, so anything added to it is lost.
		LinkedList<ActionFragment> lStack = manager == null ? null : mStacks.get(manager);
		return lStack == null ? new LinkedList<ActionFragment>() : lStack;
	}

	/**
	 * The page of each action id (the id is the view type the page builds).
	 */
	private Fragment createFragment(int action) {
		// Each id builds a new page instance; ids with no case, such as 1 or 3, return null and
		// open nothing.
		switch (action) {
		case 2:
			return new JkxLoginFragment();
		case 4:
			return new JkxFindPasswordFragmnet();
		case 5:
			return new JkxHomeFragment();
		case 6:
			return new JkxMeFragment();
		case 9:
			return new JkxContactListFragment();
		case 11:
			return new JkxMedicineListFragment();
		case 12:
			return new JkxMedicineDetailedFragment();
		case 13:
			return new JkxMySignDoctorListFragment();
		case 14:
			return new JkxSelectHospitalFragment();
		case 15:
			return new JkxSatisfactionFragment();
		case 16:
			return new JkxDataChartFragment();
		case 17:
			return new JkxConversationListFragment();
		case 18:
			return new JkxDoctorPersonalInfoFragment();
		case 20:
			return new JkxDoctorProfessionlNumberFragment();
		case 23:
			return new JkxWebFragment();
		case 24:
		case 25:
			// 24 and 25 open the same page; which one was asked for is kept as the stack entry's
			// action.
			return new JkxDepartmentGhFragment();
		case 26:
			return new JkxHySelectFragment();
		case 27:
		case 69:
			// The page builds the order view (69) only when told to.
			JkxConfirmOrderFragment.INTERFACE_TYPE = action == 69 ? 1 : 0;
			// The static flag is set just before construction, so it applies to this page and to
			// every later one until the next 27 or 69.
			return new JkxConfirmOrderFragment();
		case 28:
			return new JkxConfirmOrderCreateFragment();
		case 33:
			return new JkxModifyPasswordFragment();
		case 36:
			return new JkxVersionFragment();
		case 42:
			return new JkxWelcomeFragment();
		case 43:
			return new JkxGuideFragment();
		case 44:
			return new JkxSystemMessageFragment();
		case 66:
			return new JkxSpecialAttentFragment();
		case 67:
			return new JkxPatientFragment();
		case 68:
			return new JkxPatientDetailsFragment();
		case 72:
			return new JkxAllOrderFragment();
		case 74:
			return new JkxOrderDetailsFragment();
		case 75:
			return new JkxSignFragment();
		case 76:
			return new JkxSignDoctorFragment();
		case 77:
			return new JkxSignPatientDetailedInfoFragment();
		case 78:
			return new JkxHealthFileInputAlbumFragment();
		case 79:
			return new JkxHealthFileInputImageFileFragment();
		case 80:
			return new JkxHealthFileInputGalleryFragment();
		case 81:
			return new JkxHealthFileInputSelectFileImageFragment();
		case 82:
			return new JkxRemarksFragment();
		case 83:
			return new JkxLabsFragment();
		case 84:
			return new JkxQRCodeFragmnet();
		case 85:
			return new JkxSignQuestFragment();
		case 86:
			return new JkxHealthRecordFragment();
		case 87:
			return new JkxSignBloodPressureRecordsFragment();
		case 88:
			return new JkxSignBloodPressureResultFragment();
		case 89:
			return new JkxSignHealthKindDistinguishResultFragment();
		case 90:
			return new JkxHealthBrowserFragment();
		case 92:
			return new JkxMyServiceFragment();
		case 93:
			return new JkxVedioAskFragment();
		case 94:
			return new JkxHealthAskFragment();
		case 95:
			return new JkxYYZZListFragment();
		case 96:
			return new JkxYYZZDetailFragment();
		case 97:
			return new JkxSignBloodSugarPressureRecordsFragment();
		case 98:
			return new JkxSignDetailBloodSugarFragment();
		case 99:
			return new JkxWiseBindEmptyFragment();
		case 100:
			return new JkxBindDeviceFragment();
		case 101:
			return new JkxCancelBindDeviceFragment();
		case 102:
			return new JkxBindDeviceFinishFragment();
		case 103:
			return new JkxWiseBindListFragment();
		case 104:
			return new JkxBloodSugarStatisticFragment();
		case 105:
			return new JkxBloodPressureStatisticFragment();
		case 106:
			return new JkxContactSearchFragment();
		case 107:
			return new JkxAcquisitionIDFragment();
		case 108:
			return new JkxAcquisitionQueryFragment();
		case 109:
			return new JkxAcquisitionInfoQueryFragment();
		case 110:
			return new JkxMyScheduleFragment();
		case 111:
			return new JkxSignDoctorDetailsFragment();
		case 112:
			return new JkxVaccinationNotifyFragment();
		case 113:
			return new JkxMyIncomeFragment();
		case 114:
			return new JkxMobilePublicHealthFragment();
		case 115:
			return new JkxMobileSubmitDocumentFragment();
		case 116:
			return new JkxBackDocumentFragment();
		case 117:
			return new JkxFollowVisitFragment();
		case 118:
			return new JkxBeginVisitFragment();
		case 119:
			return new JkxFollowVisitQuestion1Fragment();
		case 120:
			return new JkxFollowVisitQuestion2Fragment();
		case 121:
			return new JkxFollowVisitQuestion3Fragment();
		case 122:
			return new JkxFollowVisitQuestion4Fragment();
		case 123:
			return new JkxHistoryFollowVisitRecordFragment();
		case 124:
			return new JkxMobileEditFollowFragment();
		case 125:
			return new JkxMobileBrowseFollowFragment();
		case 126:
			return new JkxMobileEditDocumentFragment();
		case 127:
			return new JkxMyServiceBagListFragment();
		case 128:
			return new JkxServiceBagExecuteCaseFragment();
		case 129:
			return new JkxServiceConfirmFragment();
		default:
			return null;
		}
	}
}
