/*
 * Runs the store's main screen: a toolbar with a search field, a navigation drawer, an apps/games
 * header switch and a five-page ViewPager whose tab strip is mirrored by a row of custom buttons.
 * When online, onCreate asks ListLoader for the "app" and "game" name lists and AppLinkLoader for
 * a link, and onLinksLoaded stores the names in the static appNames/gameNames and puts a random
 * one into the search box. Search and the category list add a fragment to llFragmentLayout on the
 * back stack and hide the main layout, and onBackPressed undoes this by looking at the name of the
 * top back-stack entry. Two interstitial ads are loaded at startup and reloaded after each
 * dismissal. A local broadcast receiver, active between onResume and onPause, copies a saved
 * device token into ConnectionUtil.token.
 */
package apk.appvn.market;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import magic.movement.util.ConnectionUtil;
import magic.movement.model.AppItem;
import magic.movement.loader.AppLinkLoader;
import magic.movement.loader.ListLoader;
import magic.movement.gcm_notification.RegistrationIntentService;

/**
 * Serves as the single click listener for the header and button views, the drawer menu listener
 * and the ListLoader callback target, so every handler below dispatches on a view or item id.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener,
		ListLoader.ListLoadListener {
	LinearLayout mainLayout, errorLayout, internetLayout, homeLayout, fragmentLayout;
	LinearLayout appsButton, topButton, newAppsButton,categoryButton,mustHaveButton, appsHeader, gameHeader, searchButton;
	/**
	 * Holds the last non-blank query, which performSearch writes before it creates or reuses
	 * SearchFragment; being static, it outlives this instance.
	 */
	public static String searchKeyword;
	/**
	 * True means the apps section and false means games; as a static it keeps its value if the
	 * activity is recreated in the same process, and onCreate reads it to draw the header
	 * underline.
	 */
	public static boolean appsTabSelected = true;
	/**
	 * Reset in onCreate and replaced as whole lists by onLinksLoaded; the llSearch button opens
	 * the category list only when the current section's list is non-empty.
	 */
	public static ArrayList<String> appNames=new ArrayList<String>(),gameNames=new ArrayList<String>();
	SearchFragment searchFragment;
	CategoryListFragment categoryListFragment;
	NavigationView navigationView;
	DrawerLayout drawerLayout;
	AppsFragment appsFragment;
	TopAppsFragment topAppsFragment;
	NewAppsFragment newAppsFragment;
	CategoryAppFragment categoryFragment;
	MustHaveFragment mustHaveFragment;
	TabLayout tabLayout;
	ViewPager viewPager;
	TabPagerAdapter pagerAdapter;
	TextView mainAppText, mainNewAppText, mainTopAppText, mainCategoryText,mainMustAppText,
			mainAppsText, mainGameText;
	Typeface typeface;
	ImageView searchIcon, headerImage;
	EditText searchEdit;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Public and static so showFacebookInterstitial works without an instance; each loadFacebookAd
	 * call replaces it with a new ad object.
	 */
	public static com.facebook.ads.InterstitialAd facebookInterstitial;
	/**
	 * Built in registerTokenReceiver during onCreate, so it already exists when onResume registers
	 * it.
	 */
	private BroadcastReceiver tokenReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		if(getSupportActionBar()!=null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Must run before onResume, which registers tokenReceiver; it also starts the registration
		// service.
		registerTokenReceiver();
		// The static lists are emptied here, so a new instance shows no names until onLinksLoaded
		// fills them again.
		appNames=new ArrayList<String>();
		gameNames=new ArrayList<String>();
		searchIcon = (ImageView) findViewById(R.id.ivSearch);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
		internetLayout = (LinearLayout) findViewById(R.id.internetLayout);
		homeLayout = (LinearLayout) findViewById(R.id.homeLayout);
		com.rey.material.widget.Button retryButton=(com.rey.material.widget.Button) internetLayout.findViewById(R.id.btnRetry);
		mainLayout = (LinearLayout) findViewById(R.id.llMainLayout);
		fragmentLayout = (LinearLayout) findViewById(R.id.llFragmentLayout);
		searchButton=(LinearLayout) findViewById(R.id.llSearch);
		appsButton = (LinearLayout) findViewById(R.id.llApps);
		topButton = (LinearLayout) findViewById(R.id.llTop);
		newAppsButton = (LinearLayout) findViewById(R.id.llNewApps);
		categoryButton = (LinearLayout) findViewById(R.id.llCategory);
		mustHaveButton = (LinearLayout) findViewById(R.id.llMustHave);
		appsHeader = (LinearLayout) findViewById(R.id.llAppsHeader);
		gameHeader = (LinearLayout) findViewById(R.id.llGame);
		tabLayout = (TabLayout) findViewById(R.id.tabType);
		viewPager = (ViewPager) findViewById(R.id.vpType);
		mainAppText = (TextView) findViewById(R.id.txtMainApp);
		mainNewAppText = (TextView) findViewById(R.id.txtMainNewApp);
		mainTopAppText = (TextView) findViewById(R.id.txtMainTopApp);
		mainCategoryText = (TextView) findViewById(R.id.txtMainCategoryApp);
		mainMustAppText = (TextView) findViewById(R.id.txtMainMustApp);
		mainAppsText = (TextView) findViewById(R.id.txtMainApps);
		mainGameText=(TextView) findViewById(R.id.txtMainGame);
		// The ad object must exist before loadInterstitialAd, which calls loadAd on the field
		// without a null check.
		interstitialAd = createInterstitialAd();
		loadInterstitialAd();
		loadFacebookAd(this);
		// set up drawer
		View headerView= LayoutInflater.from(this).inflate(R.layout.navigation_header, null);
		headerImage = (ImageView) headerView.findViewById(R.id.imageView);
		navigationView = (NavigationView) findViewById(R.id.naviViewHome);
		navigationView.setNavigationItemSelectedListener(this);
		navigationView.addHeaderView(headerView);
		// show menu icons in their own colors
		navigationView.setItemIconTintList(null);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Opening the drawer also tries to show the AdMob interstitial, which appears only if one
		// has finished loading.
		android.support.v7.app.ActionBarDrawerToggle mDrawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				showInterstitialAd();
			}
		};
		// From Lollipop on, the default drawer indicator is swapped for ic_hamburger. With the
		// indicator disabled, the toggle passes toolbar navigation clicks to the listener set
		// below instead of opening the drawer itself.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			mDrawerToggle.setDrawerIndicatorEnabled(false);
			mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_hamburger);
		}
		drawerLayout.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();
		mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.openDrawer(navigationView);
			}
		});
		//list fetch
		setupViewPager();
		// Offline, no lists or link are requested, so the lists stay empty and the search field
		// keeps its text.
		if(ConnectionUtil.isOnline(this)) {
			fetchAppLists();
			fetchAppLink();
		}

		// The font is loaded from assets once and shared by all seven header and tab labels.
		typeface=Typeface.createFromAsset(getAssets(), "fonts/LATO-SEMIBOLD.TTF");
		mainAppText.setTypeface(typeface);
		mainCategoryText.setTypeface(typeface);
		mainMustAppText.setTypeface(typeface);
		mainNewAppText.setTypeface(typeface);
		mainTopAppText.setTypeface(typeface);
		mainAppsText.setTypeface(typeface);
		mainGameText.setTypeface(typeface);
		//set listener
		searchIcon.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		appsButton.setOnClickListener(this);
		appsHeader.setOnClickListener(this);
		topButton.setOnClickListener(this);
		newAppsButton.setOnClickListener(this);
		categoryButton.setOnClickListener(this);
		mustHaveButton.setOnClickListener(this);
		gameHeader.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		// The underline follows the static flag, which can already be false if the user chose
		// games earlier in this process.
		if (appsTabSelected) {
			appsHeader.setBackground(getResources().getDrawable(R.drawable.underline_select));
			gameHeader.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		} else {
			gameHeader.setBackground(getResources().getDrawable(R.drawable.underline_select));
			appsHeader.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		}
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Because && binds tighter than ||, the key branch reads as: event non-null,
				// ACTION_DOWN and ENTER all hold. Any matching action is consumed and returns
				// true, even offline, when the search itself is skipped.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
						|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if (ConnectionUtil.isOnline(MainActivity.this))
						performSearch();
					return true;
				}
				return false;
			}
		});
		//This is use when show search field then get focus, the cursor will set at the end of text
		searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					searchEdit.setSelection(searchEdit.getText().length());
				}

			}
		});
		// The highlight starts on the first button, to match page 0 of a newly built pager.
		appsButton.setBackground(getResources().getDrawable(R.drawable.click_background));
		// Mirrors the selected tab onto the button row: positions 0 to 4 map to apps, top, new,
		// category and must-have, with the chosen button given click_background and the other four
		// made transparent. Position 3 also sets the pager page directly.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if(tab.getPosition()==0) {
					appsButton.setBackground(getResources().getDrawable(R.drawable.click_background));
					topButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					newAppsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					categoryButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					mustHaveButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				} else if (tab.getPosition()==1) {
					topButton.setBackground(getResources().getDrawable(R.drawable.click_background));
					appsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					newAppsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					categoryButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					mustHaveButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				} else if (tab.getPosition()==2) {
					newAppsButton.setBackground(getResources().getDrawable(R.drawable.click_background));
					topButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					appsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					categoryButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					mustHaveButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				} else if (tab.getPosition()==3) {
					viewPager.setCurrentItem(tab.getPosition());
					categoryButton.setBackground(getResources().getDrawable(R.drawable.click_background));
					topButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					newAppsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					appsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					mustHaveButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				} else if (tab.getPosition()==4) {
					mustHaveButton.setBackground(getResources().getDrawable(R.drawable.click_background));
					topButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					newAppsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					categoryButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					appsButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

		});

	}

	/**
	 * show facebook interstitial ad
	 */
	public static void showFacebookInterstitial(){
		// Shows the ad only once it has loaded; otherwise the call does nothing.
		if(facebookInterstitial!=null&&facebookInterstitial.isAdLoaded()){

			facebookInterstitial.show();
		}

	}
	/**
	 * Keeps fragments and titles in two parallel lists indexed by page position, so addFragment
	 * must append to both to keep getPageTitle lined up with getItem. getItem returns the prebuilt
	 * instances rather than creating new ones.
	 */
	static class TabPagerAdapter extends FragmentStatePagerAdapter{

		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

	}
	/**
	 * Each call builds five new fragments and a new adapter. The current page index is read first
	 * and restored at the end, so switching apps/games keeps the same tab: on "New" (index 2),
	 * tapping Games rebuilds the pages and calls setCurrentItem(2). An offscreen limit of 5 keeps
	 * all four other pages alive.
	 */
	private void setupViewPager() {
		int selectedPosition = viewPager.getCurrentItem();
		appsFragment=new AppsFragment();
		topAppsFragment=new TopAppsFragment();
		newAppsFragment=new NewAppsFragment();
		categoryFragment=new CategoryAppFragment();
		mustHaveFragment=new MustHaveFragment();
		pagerAdapter = new MainActivity.TabPagerAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(appsFragment,"Apps");
		pagerAdapter.addFragment(topAppsFragment, "Top");
		pagerAdapter.addFragment(newAppsFragment, "New");
		pagerAdapter.addFragment(categoryFragment,"CategoryApp");
		pagerAdapter.addFragment(mustHaveFragment,"Must Have");
		viewPager.setOffscreenPageLimit(5);
		viewPager.setAdapter(pagerAdapter);
		// Recreates the tab strip from the adapter's getPageTitle values.
		tabLayout.setupWithViewPager(viewPager);
		viewPager.setCurrentItem(selectedPosition);
	}
	private void performSearch() {
		// If the category list is on top, it is popped first, so the search result takes its place
		// instead of stacking on it.
		if (getSupportFragmentManager().getBackStackEntryCount() != 0 && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName() != null && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("CategoryList")) {
			getSupportFragmentManager().popBackStack("CategoryList", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		// A blank query is ignored after trimming: "   " changes nothing and the main layout stays
		// visible.
		if (searchEdit.getText().toString() != null && !searchEdit.getText().toString().trim().equals("")) {
			searchKeyword = searchEdit.getText().toString();
			searchFragment = new SearchFragment();
			// A SearchFragment already in the container is reused through search(); otherwise a
			// new one is added under the back-stack name "Search", which onBackPressed checks for.
			Fragment existingFragment = getSupportFragmentManager().findFragmentById(R.id.llFragmentLayout);
			if (existingFragment != null && existingFragment instanceof SearchFragment) {

				((SearchFragment) existingFragment).search(searchKeyword);
			} else {
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.add(R.id.llFragmentLayout, searchFragment, "Search");
				transaction.addToBackStack("Search");
				transaction.commit();
			}
			mainLayout.setVisibility(View.GONE);
			fragmentLayout.setVisibility(View.VISIBLE);
		}
	}
	//fetch app list from server
	private void fetchAppLists(){
		// Requests both lists; each result comes back separately through onLinksLoaded with its
		// type, "app" or "game".
		ListLoader appLoader=new ListLoader();
		appLoader.load(this, null, "app");
		appLoader.load(this, null, "game");
	}
	@Override
	public void onItemsLoaded(ArrayList<AppItem> appItems) {

	}
	@Override
	public void onLinksLoaded(ArrayList<String> listUrls,String type) {
		// A null or empty result is dropped and the previous list is kept. Any other type stores
		// nothing but still rerolls the search text.
		if(listUrls!=null&&listUrls.size()>0){
			if(type.equals("app")){
				appNames=listUrls;
			}else if(type.equals("game")){
				gameNames=listUrls;
			}
			// Runs after every stored list, so whichever list arrives second overwrites the text
			// chosen after the first.
			setRandomSearchText();
		}
	}
	/**
	 * Writes a random entry of the current section's list into the search field text, replacing
	 * what the user typed. It uses appNames while appsTabSelected is true
	 * and gameNames otherwise; a null or empty list leaves the field unchanged.
	 */
	private void setRandomSearchText(){
		if(appsTabSelected&&appNames !=null&&appNames.size()>0) {
			int firstNum=0;
			int secondNum=appNames.size()-1;
			// Math.random() falls in [0,1), so scaling by the size and truncating gives an index
			// from 0 to size-1: with 4 names, 0.99 * 4 = 3.96 becomes index 3.
			int num= firstNum+(int) (Math.random() * (secondNum - firstNum + 1));
			searchEdit.setText(appNames.get(num));
		}else if(!appsTabSelected&&gameNames !=null&&gameNames.size()>0) {
			int firstNum=0;
			int secondNum=gameNames.size()-1;
			int num= firstNum+(int) (Math.random() * (secondNum - firstNum + 1));
			searchEdit.setText(gameNames.get(num));
		}
	}
	//method for use outside
	public void searchFor(String searchKey){
		// Goes through the text field, so the caller's key replaces the user's text, and the blank
		// check and category-list pop in performSearch still apply.
		searchEdit.setText(searchKey);
		performSearch();
	}
	//---------------AdMob InterStitial Handle---------------------------//
	private com.google.android.gms.ads.InterstitialAd createInterstitialAd() {
		// The ad unit id comes from a string resource. onAdClosed reloads right away, so a later
		// show call has a fresh ad.
		com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdOpened() {
			}
		});
		return interstitialAd;
	}

	private void loadInterstitialAd() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// Needs interstitialAd to be set already, as createInterstitialAd does in onCreate.
		interstitialAd.loadAd(adRequestBuilder.build());
	}
	private void showInterstitialAd() {
		// Shows only a loaded ad and does nothing otherwise; it is called when the drawer opens
		// and when Top or New is tapped.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * With back-stack entries, the name of the top entry decides the action. "Search" and
	 * "CategoryList" live in llFragmentLayout, so the main layout is shown again and the container
	 * cleared before the pop. "Category" and "More" are only popped. Leaving a search also rerolls
	 * the search text, which replaces the query.
	 */
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
			// there are Fragment in backstack

			if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName() != null && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("Search")) {
				mainLayout.setVisibility(View.VISIBLE);
				fragmentLayout.setVisibility(View.GONE);
				fragmentLayout.removeAllViews();
				setRandomSearchText();
				getSupportFragmentManager().popBackStack("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);

			} else if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName() != null && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("CategoryList")) {
				mainLayout.setVisibility(View.VISIBLE);
				fragmentLayout.setVisibility(View.GONE);
				fragmentLayout.removeAllViews();
				getSupportFragmentManager().popBackStack("CategoryList", FragmentManager.POP_BACK_STACK_INCLUSIVE);

			} else if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName() != null && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("Category")) {

				getSupportFragmentManager().popBackStack("Category", FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} else if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName() != null && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("More")) {

				getSupportFragmentManager().popBackStack("More", FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		} else {
			// With an empty back stack, an open drawer is closed first, and only a second back
			// press reaches the default handling.
			if(drawerLayout.isDrawerOpen(Gravity.START)){
				drawerLayout.closeDrawer(navigationView);
			}else {
				super.onBackPressed();
			}
		}
	}
	/**
	 * The button indexes follow the page order set in setupViewPager: apps 0, top 1, new 2,
	 * category 3, must-have 4. The header views flip appsTabSelected, rebuild the pager for that
	 * section and pick a new random search hint.
	 */
	@Override
	public void onClick(View view) {
		if(view.getId()==R.id.btnRetry){
			if(ConnectionUtil.isOnline(this)){
			}
		}else if(view.getId()==R.id.llApps){
			viewPager.setCurrentItem(0);
		}else if (view.getId() == R.id.llTop) {
			viewPager.setCurrentItem(1);
			showInterstitialAd();

		} else if (view.getId() == R.id.llNewApps) {
			viewPager.setCurrentItem(2);
			showInterstitialAd();
		}else if (view.getId() == R.id.llCategory) {
			viewPager.setCurrentItem(3);
		}else if (view.getId() == R.id.llMustHave) {
			viewPager.setCurrentItem(4);

		} else if (view.getId() == R.id.llAppsHeader) {
			appsTabSelected = true;
			appsHeader.setBackground(getResources().getDrawable(R.drawable.underline_select));
			gameHeader.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			// The pager is rebuilt after the flag changes, so the new fragment instances are
			// created with the new section already set.
			setupViewPager();
			setRandomSearchText();

		} else if (view.getId() == R.id.llGame) {
			appsTabSelected = false;
			gameHeader.setBackground(getResources().getDrawable(R.drawable.underline_select));
			appsHeader.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			setupViewPager();
			setRandomSearchText();

		} else if (view.getId() == R.id.ivSearch) {
			performSearch();

		}else if (view.getId() == R.id.llSearch) {
			// The category list opens only when the current section's name list is non-empty, or
			// nothing happens. Each tap adds another fragment under the same back-stack name.
			if(appsTabSelected) {
				if (appNames!=null&&appNames.size() > 0) {
					categoryListFragment = new CategoryListFragment();
					FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
					tr.add(R.id.llFragmentLayout, categoryListFragment, "CategoryList");
					tr.addToBackStack("CategoryList");
					tr.commit();
					mainLayout.setVisibility(View.GONE);
					fragmentLayout.setVisibility(View.VISIBLE);

				}
			}else{
				if (gameNames!=null&&gameNames.size() > 0) {
					categoryListFragment = new CategoryListFragment();
					FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
					tr.add(R.id.llFragmentLayout, categoryListFragment, "CategoryList");
					tr.addToBackStack("CategoryList");
					tr.commit();
					mainLayout.setVisibility(View.GONE);
					fragmentLayout.setVisibility(View.VISIBLE);

				}
			}
		}

	}

	public void loadFacebookAd(Context context){
		// The ad is tied to this activity, while the placement id is read through the given
		// context. Dismissal triggers a reload, and the first load starts at the end of this
		// method.
		facebookInterstitial = new com.facebook.ads.InterstitialAd(this,context.getResources().getString(R.string.fb_interstitial));
		facebookInterstitial.setAdListener(new com.facebook.ads.InterstitialAdListener(){

			@Override
			public void onAdLoaded(com.facebook.ads.Ad ad) {

			}

			@Override
			public void onAdClicked(com.facebook.ads.Ad ad) {

			}

			@Override
			public void onLoggingImpression(com.facebook.ads.Ad ad) {

			}

			@Override
			public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

				facebookInterstitial.loadAd();
			}

			@Override
			public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

			}
		});
		facebookInterstitial.loadAd();

	}
	public  void openMore(String searchKey){
		// Hands the search key to FragmentActivity in extras, with fragmentName set to "More".
		Intent intent = new Intent(this, FragmentActivity.class);
		intent.putExtra("fragmentName","More");
		intent.putExtra("searchKey",searchKey);
		startActivity(intent);

	}
	public  void openCategory(String categoryName, String playCategory){
		// Passes both category values to FragmentActivity as extras, with fragmentName set to
		// "Category".
		Intent intent = new Intent(this, FragmentActivity.class);
		intent.putExtra("fragmentName","Category");
		intent.putExtra("categoryName", categoryName);
		intent.putExtra("playCategory", playCategory);
		startActivity(intent);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		// The rate and like-us items behave the same way. They try a market: URI first and, if no
		// activity handles it, open the Play Store web page for the same package name.
		if (menuItem.getItemId() == R.id.nav_rate) {
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			drawerLayout.closeDrawer(navigationView);

		} else if (menuItem.getItemId() == R.id.nav_like_us) {

			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			drawerLayout.closeDrawer(navigationView);

		} else if (menuItem.getItemId() == R.id.nav_invite) {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			String link="https://play.google.com/store/apps/details?id="+getPackageName();
			intent.putExtra(android.content.Intent.EXTRA_TEXT, link);
			startActivity(Intent.createChooser(intent, "Share Image using"));
			drawerLayout.closeDrawer(navigationView);

		} else if (menuItem.getItemId() == R.id.nav_about) {
			startActivity(new Intent(this, AboutUsActivity.class));
			drawerLayout.closeDrawer(navigationView);

		}else if (menuItem.getItemId() == R.id.APKTOOL_DUMMY_0143) {
			// The web screen opens only when online and ConnectionUtil.webUrl is non-null and
			// non-empty; otherwise a toast appears, and this branch leaves the drawer open.
			if(ConnectionUtil.isOnline(this)&&ConnectionUtil.webUrl!=null&&!ConnectionUtil.webUrl.equals("")) {
				startActivity(new Intent(this, WebActivity.class));
			}else{
				Toast.makeText(this,"No internet connnection...",Toast.LENGTH_SHORT).show();
			}

		}
		// Returning false means the tapped item is not shown as selected in the drawer.
		return false;
	}
	//--------------------Action bar menu item selected-----------------------//
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==R.id.rate){
				// Opens RateActivity, and the item still goes on to the default handling below.
				startActivity(new Intent(this,RateActivity.class));
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Pairs with the registration in onResume, so the receiver gets broadcasts only while the
		// activity is resumed; a broadcast sent while it is paused is not seen here.
		android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The action string must match the one the token broadcast is sent with, or onReceive
		// never runs.
		android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver,
				new IntentFilter("registrationComplete"));

	}
	private void registerTokenReceiver(){
		// Builds the receiver without registering it, since onResume does that. The token is
		// copied only when sentTokenToServer is true; otherwise ConnectionUtil.token keeps its
		// current value.
		tokenReceiver=new BroadcastReceiver() {
			@SuppressLint("LongLogTag")
			@Override
			public void onReceive(Context context, Intent intent) {
				SharedPreferences sharedPreferences =
						PreferenceManager.getDefaultSharedPreferences(context);
				boolean sentToken = sharedPreferences
						.getBoolean("sentTokenToServer", false);
				if (sentToken) {
					ConnectionUtil.token=sharedPreferences.getString("device_token", null);
				}
			}
		};
		// Starts the registration service, whose completion broadcast is what this receiver
		// listens for.
		startService(new Intent(this, RegistrationIntentService.class));

	}
	//app link
	private void fetchAppLink(){
		// Requests the link for a fixed path; onCreate calls this only when online.
		new AppLinkLoader().load(this, "/app_link/spalsh1_jsk_studio");
	}
}
