/*
 * Wraps the SQLite file CHURCH.sqlite (members, lectionary, special occasions, prayer meetings and
 * a key/value directory map index) behind insert, update, delete and cursor-returning query calls.
 * The constructor sets the static DB_PATH. openToRead or openToWrite then builds the inner
 * SQLiteHelper and stores the opened database that the data methods use, and close releases it.
 * openToRead first has the helper copy a prebuilt database from the app assets when no openable
 * file exists at DB_PATH. openToWrite skips that step, so a first open for writing yields the five
 * empty tables from onCreate. Member rows carry precomputed coordinate sines and cosines, so the
 * distance queries need only SQL arithmetic.
 */
package com.allelia.stmaryssharjah.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Database 
{
 /**
  * Names both the file in the app's database directory and the asset that copyDataBase copies into
  * it, so the two must match.
  */
 public static final String MYDATABASE_NAME = "CHURCH.sqlite";
 /**
  * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade, which here leaves the
  * schema as it is.
  */
 public static final int MYDATABASE_VERSION = 1;
 public static final String MYDATABASE_TABLE_MEMBERS = "MEMBERS";
 
 //Members Fields  
 public static final String ID="id";
 public static final String INTERNAL_ID="internalID";
 public static final String HEADID="headid";
 public static final String KEY="parishmap_key";
 public static final String VALUE="parishmap_value";
 public static final String RELATIONSHIP="relationship";
 public static final String RELATION_ID="relation_id";
 public static final String RELATIONSHIP_SORT_ORDER="relationship_sort_order";
 
 public static final String NAME="member_name";
 public static final String PRAYER_GROUP="prayer_group";
 public static final String PRAYER_GROUP_ID="prayer_group_id";
 public static final String MEMBER_ADDRESS="member_address";
 public static final String MEMBER_PHONE="member_phone";
 public static final String MEMBER_LANDPHONE="member_landline";
 public static final String MEMBER_EMAIL="member_email";
 public static final String MEMBER_BLOOD="member_blood_group";
 public static final String MEMBER_BIRTHDAY="member_birthday";
 public static final String MEMBER_IMAGE="member_photo";
 public static final String MEMBER_FAMILY_PHOTO="member_family_photo";
 public static final String LAT="lat";
 public static final String LON="lon";
 public static final String COS_LAT_RAD="cos_lat_rad";
 public static final String SIN_LAT_RAD="sin_lat_rad";
 public static final String COS_LON_RAD="cos_lon_rad";
 public static final String SIN_LON_RAD="sin_lon_rad";
 
 public static final String MEMBER_FLAT_NO="member_flat_no";
 public static final String MEMBER_AREA="member_area";
 public static final String MEMBER_HOMEPARISH="member_home_parish";
 public static final String MEMBER_HOME_COUNTRY_TEL="member_home_country_tel";
 public static final String MEMBER_DIOCESE="member_diocese";
 
 public static final String LAST_MODIFIED="last_modified";
 //Special occasions
 public static final String MYDATABASE_TABLE_SPECIALOCCASION="SPECIALOCCASION";
 /**
  * Shared as the column name "tittle" by both the SPECIALOCCASION and LECTIONARY tables.
  */
 public static final String TITTLE="tittle";
 public static final String READINGS="readings";
 
 //Lectionary 
 public static final String MONTH="month";
 public static final String DATE="date";
 public static final String LESSON1="lesson1";
 public static final String LESSON2="lesson2";
 public static final String GOSPEL1="gospel1";
 public static final String GOSPEL2="gospel2";
 public static final String READING1="reading1";
 public static final String READING2="reading2";
 
 public static final String MYDATABASE_TABLE_LECTIONARY="LECTIONARY";
 
 //Prayer Meeting
 public static final String MYDATABASE_TABLE_PRAYER_MEETING="PRAYER_MEETING";
 public static final String PRAYER_MEET_ID="pm_id";
 public static final String PRAYER_MEET_DATE="pm_date";
 public static final String PRAYER_MEET_VENUE="pm_venue";
 public static final String PRAYER_MEET_GROUP="pm_prayer_group";
 public static final String PRAYER_MEET_GROUP_NAME="pm_prayer_group_name";
 public static final String PRAYER_MEET_LAST_MODIFIED="pm_last_modified";
 
 //Directory index
 public static final String MYDATABASE_TABLE_DirectorymapIndex="directory_map_index";
 
 /**
  * Set by each open call; the data methods dereference sqLiteDatabase, so calling one before
  * openToRead or openToWrite throws NullPointerException.
  */
 private SQLiteHelper sqLiteHelper;
 private SQLiteDatabase sqLiteDatabase;

 private Context context;

 /**
  * Static, so it is shared by all instances and rewritten by each constructor; the helper's
  * checkDataBase and copyDataBase read it, so an instance must be constructed before opening.
  */
 public static String DB_PATH ;

 /**
  * Members has no primary key or unique constraint, so repeated inserts with one id add duplicate
  * rows and update or delete by id touches all of them. Columns declared string get NUMERIC
  * affinity in SQLite, so number-like text is stored as a number (e.g. "007" becomes 7), while the
  * phone columns declared text keep values such as a leading zero as written.
  */
 private static final String SCRIPT_CREATE_DIRECTORY =
 		"create table "+MYDATABASE_TABLE_MEMBERS+" ("
 		+ID+" string,"
 		+INTERNAL_ID+" string,"
 		+HEADID+" string,"
 		+NAME+" string, "
 		+RELATION_ID+" string, "
 		+RELATIONSHIP+" string, "
 		+RELATIONSHIP_SORT_ORDER+" string, "
 		+MEMBER_ADDRESS+" string,"
 		+MEMBER_AREA+" string,"
 		+MEMBER_PHONE+" text,"
 		+MEMBER_LANDPHONE+" text,"
 		+MEMBER_EMAIL+" string,"
 		+PRAYER_GROUP_ID+" string, "
 		+PRAYER_GROUP+" string, "
 		+MEMBER_BLOOD+" string,"
 		+MEMBER_BIRTHDAY+" string,"
 		+MEMBER_IMAGE+" string,"
 		+MEMBER_FAMILY_PHOTO+" string,"
 		+MEMBER_HOMEPARISH+" string,"
 		+MEMBER_DIOCESE+" string,"
 		+MEMBER_HOME_COUNTRY_TEL+" text,"
 		
 		+MEMBER_FLAT_NO+" string,"
 		
 		+LAT+" string, "
 		+LON+" string, "
 		
 		+SIN_LAT_RAD+" string, "
 		+SIN_LON_RAD+" string, "
 		+COS_LAT_RAD+" string, "
 		+COS_LON_RAD+" string, "
 		
 		+LAST_MODIFIED+" string"
 		+");";
 
 /**
  * Key/value rows with a surrogate autoincrement id; nothing in the schema stops two rows sharing
  * a key.
  */
 private static final String  SCRIPT_CREATE_DIRECTORYMAPINDEX=
		 "create table "+MYDATABASE_TABLE_DirectorymapIndex+" (id integer primary key autoincrement, "
		 +KEY+" string, "
		 +VALUE+" string"
		 +");";
 
 
 /**
  * The autoincrement id records insertion order, which Get_Lectionary_Month and
  * Get_Lectionary_Weeks sort on.
  */
 private static final String SCRIPT_CREATE_LECTIONARY =
 		"create table "+MYDATABASE_TABLE_LECTIONARY+" (id integer primary key autoincrement, "
 		+MONTH + " string, "
 		+DATE + " string, "
 		+TITTLE + " string, "
 		+LESSON1 + " string, "
 		+GOSPEL1 + " string, "
 		+READING1 + " string, "
 		+LESSON2 + " string, "
 		+GOSPEL2 + " string, "
 		+READING2 + " string);";
 
 
 private static final String SCRIPT_CREATE_SPECIALOCCASION =
 		"create table "+MYDATABASE_TABLE_SPECIALOCCASION+" (id integer primary key autoincrement, "
 		+TITTLE + " string, "
 		+READINGS + " string);";
 
 
 /**
  * Has no key column; pm_id is the handle that updateMeeting and Delete_Meeting match on.
  */
 private static final String SCRIPT_CREATE_PRAYER_MEETING =
		 "create table "+MYDATABASE_TABLE_PRAYER_MEETING+"("
		 + PRAYER_MEET_ID + " string, "
		 + PRAYER_MEET_DATE + " string, "
		 + PRAYER_MEET_VENUE + " string, "
		 + PRAYER_MEET_GROUP + " string, "
		 + PRAYER_MEET_GROUP_NAME + " string, "
		 + PRAYER_MEET_LAST_MODIFIED + " string"
		 + ");";

	

 public Database(Context c)
 {
  context=c;
  // Resolves the full path a database of this name would have in the app's database directory,
  // whether or not the file exists yet.
  DB_PATH=context.getDatabasePath(MYDATABASE_NAME).toString();
 }  

 /**
  * Ensures a database file exists at DB_PATH, seeding it from assets on first run, then opens it;
  * returns this for chaining.
  */
 public Database openToRead() throws android.database.SQLException 
 {
  sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
  try {
	  // A failed asset copy surfaces as an Error from createDataBase, which this IOException
	  // handler does not catch, so the open aborts instead of continuing with an empty database.
	  sqLiteHelper.createDataBase();
  } 
  catch (IOException e) {
  }
  
  sqLiteDatabase = sqLiteHelper.getReadableDatabase();
  return this;
 } 

 /**
  * Opens without the asset check, so on a device with no file yet onCreate builds the tables
  * empty, and a later openToRead finds an openable file and copies nothing.
  */
 public Database openToWrite() throws android.database.SQLException 
 {
  sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
  sqLiteDatabase = sqLiteHelper.getWritableDatabase();
  return this;
 } 

 public void close() 
 {
  // Closing the helper also closes the database it opened, so the data methods need a fresh open
  // call afterwards.
  sqLiteHelper.close();
 }
////////Members Table////////////////
 public static double deg2rad(double degrees) 
 {
	    // Example: 180 gives Math.PI, and 25.3 gives about 0.4416.
	    return degrees * Math.PI / 180;
 }
 
 /**
  * Builds one members row from the arguments and returns the new row id, or -1 when SQLite rejects
  * the insert. latitude must not be null, and when it is non-empty both coordinates must parse as
  * doubles or the trig step throws.
  */
 public long Member_Insert(String id,String internal_id,String headid,String member_name,String relation_id,
		 String relationship,String prayer_group_id,String prayer_group,String member_image,String member_family_image,
		 String member_address,String member_email,String member_phone,String member_landline,String member_birthday,
		 String member_blood_group,String latitude,String longitude,String last_modified,
		 String relationship_sort_order,String area,String home_parish,String diocese,String home_country_phone,String flat_no)
 {
  	ContentValues contentValuesPE_List = new ContentValues();
	contentValuesPE_List.put(ID, id);
	contentValuesPE_List.put(INTERNAL_ID, internal_id);
  	contentValuesPE_List.put(HEADID, headid);
	contentValuesPE_List.put(NAME, member_name);
	contentValuesPE_List.put(RELATION_ID, relation_id);
	contentValuesPE_List.put(RELATIONSHIP, relationship);
	contentValuesPE_List.put(RELATIONSHIP_SORT_ORDER, relationship_sort_order);
	contentValuesPE_List.put(MEMBER_ADDRESS, member_address);
	contentValuesPE_List.put(MEMBER_PHONE, member_phone);
	contentValuesPE_List.put(MEMBER_LANDPHONE, member_landline);
	contentValuesPE_List.put(MEMBER_EMAIL, member_email);
	contentValuesPE_List.put(PRAYER_GROUP_ID, prayer_group_id);
	contentValuesPE_List.put(PRAYER_GROUP, prayer_group);
	contentValuesPE_List.put(MEMBER_BLOOD, member_blood_group);
	contentValuesPE_List.put(MEMBER_BIRTHDAY, member_birthday);
	contentValuesPE_List.put(MEMBER_IMAGE, member_image);
	contentValuesPE_List.put(MEMBER_AREA, area);
	contentValuesPE_List.put(MEMBER_HOMEPARISH, home_parish);
	contentValuesPE_List.put(MEMBER_DIOCESE, diocese);
	contentValuesPE_List.put(MEMBER_HOME_COUNTRY_TEL, home_country_phone);
	contentValuesPE_List.put(MEMBER_FLAT_NO, flat_no);
	contentValuesPE_List.put(MEMBER_FAMILY_PHOTO, member_family_image);
	contentValuesPE_List.put(LAT, latitude);
	contentValuesPE_List.put(LON, longitude);
	Log.e("","lat:"+latitude);
	Log.e("","lat:"+longitude);
	// The branch tests latitude alone: empty stores empty strings in all four trig columns, while
	// a non-empty latitude with an empty longitude reaches parseDouble("") and throws
	// NumberFormatException.
	if(latitude.equals(""))
	{
	 	contentValuesPE_List.put(COS_LAT_RAD,"");
	 	contentValuesPE_List.put(SIN_LAT_RAD,"");
	 	contentValuesPE_List.put(COS_LON_RAD,"");
	 	contentValuesPE_List.put(SIN_LON_RAD,"");
	}
	else
	{
		// Stores sin and cos of each coordinate in radians for the distance queries; e.g. latitude
		// 25.3 gives sin ≈ 0.4274 and cos ≈ 0.9041.
		contentValuesPE_List.put(COS_LAT_RAD,Math.cos(deg2rad(Double.parseDouble(latitude))));
		contentValuesPE_List.put(SIN_LAT_RAD,Math.sin(deg2rad(Double.parseDouble(latitude))));
		contentValuesPE_List.put(COS_LON_RAD,Math.cos(deg2rad(Double.parseDouble(longitude))));
		contentValuesPE_List.put(SIN_LON_RAD,Math.sin(deg2rad(Double.parseDouble(longitude))));
	}
	
	contentValuesPE_List.put(LAST_MODIFIED, last_modified);
  
	return sqLiteDatabase.insert(MYDATABASE_TABLE_MEMBERS, null, contentValuesPE_List);
 }
 
 /**
  * Rewrites every column, including id, of all rows whose id matches, with the same trig
  * derivation as Member_Insert, and returns the number of rows changed; 0 means no row had that id
  * and nothing was added.
  */
 public long Member_Update(String id,String internal_id,String headid,String member_name,String relation_id,
		 String relationship,String prayer_group_id,String prayer_group,String member_image,String member_family_image,
		 String member_address,String member_email,String member_phone,String member_landline,String member_birthday,
		 String member_blood_group,String latitude,String longitude,String last_modified,
		 String relationship_sort_order,String area,String home_parish,String diocese,String home_country_phone,String flat_no) 
 {
	 ContentValues contentValuesPE_List = new ContentValues();
		contentValuesPE_List.put(ID, id);
		contentValuesPE_List.put(INTERNAL_ID, internal_id);
	  	contentValuesPE_List.put(HEADID, headid);
		contentValuesPE_List.put(NAME, member_name);
		contentValuesPE_List.put(RELATION_ID, relation_id);
		contentValuesPE_List.put(RELATIONSHIP, relationship);
		contentValuesPE_List.put(RELATIONSHIP_SORT_ORDER, relationship_sort_order);
		contentValuesPE_List.put(MEMBER_ADDRESS, member_address);
		contentValuesPE_List.put(MEMBER_PHONE, member_phone);
		contentValuesPE_List.put(MEMBER_LANDPHONE, member_landline);
		contentValuesPE_List.put(MEMBER_EMAIL, member_email);
		contentValuesPE_List.put(PRAYER_GROUP_ID, prayer_group_id);
		contentValuesPE_List.put(PRAYER_GROUP, prayer_group);
		contentValuesPE_List.put(MEMBER_BLOOD, member_blood_group);
		contentValuesPE_List.put(MEMBER_BIRTHDAY, member_birthday);
		contentValuesPE_List.put(MEMBER_IMAGE, member_image);
		contentValuesPE_List.put(MEMBER_FAMILY_PHOTO, member_family_image);
		contentValuesPE_List.put(MEMBER_AREA, area);
		contentValuesPE_List.put(MEMBER_HOMEPARISH, home_parish);
		contentValuesPE_List.put(MEMBER_DIOCESE, diocese);
		contentValuesPE_List.put(MEMBER_HOME_COUNTRY_TEL, home_country_phone);
		contentValuesPE_List.put(MEMBER_FLAT_NO, flat_no);
		
		contentValuesPE_List.put(LAT, latitude);
		contentValuesPE_List.put(LON, longitude);
		Log.e("","lat:"+latitude);
		Log.e("","lat:"+longitude);
		if(latitude.equals(""))
		{
		 	contentValuesPE_List.put(COS_LAT_RAD,"");
		 	contentValuesPE_List.put(SIN_LAT_RAD,"");
		 	contentValuesPE_List.put(COS_LON_RAD,"");
		 	contentValuesPE_List.put(SIN_LON_RAD,"");
		}
		else
		{
			contentValuesPE_List.put(COS_LAT_RAD,Math.cos(deg2rad(Double.parseDouble(latitude))));
			contentValuesPE_List.put(SIN_LAT_RAD,Math.sin(deg2rad(Double.parseDouble(latitude))));
			contentValuesPE_List.put(COS_LON_RAD,Math.cos(deg2rad(Double.parseDouble(longitude))));
			contentValuesPE_List.put(SIN_LON_RAD,Math.sin(deg2rad(Double.parseDouble(longitude))));
		}
		
		contentValuesPE_List.put(LAST_MODIFIED, last_modified);
	 
	 	return sqLiteDatabase.update(MYDATABASE_TABLE_MEMBERS, contentValuesPE_List, ID + " =?", new String[] {String.valueOf(id)});
	}
 
 /**
  * Returns rows whose headid equals head_id, ordered by relationship_sort_order; under NUMERIC
  * affinity, number-like sort values compare as numbers, so 10 follows 9.
  */
 public Cursor get_allFamily(String head_id)
 {
	Cursor c=null;
	String columns[] = new String[] { ID,NAME,PRAYER_GROUP,
  			MEMBER_IMAGE,MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,
  			MEMBER_PHONE,MEMBER_PHONE,MEMBER_LANDPHONE,
  			MEMBER_EMAIL,MEMBER_BIRTHDAY,MEMBER_BLOOD,
  			LAT,LON,RELATIONSHIP,RELATION_ID,INTERNAL_ID,RELATIONSHIP_SORT_ORDER,
  			MEMBER_HOMEPARISH,MEMBER_HOME_COUNTRY_TEL,MEMBER_DIOCESE,MEMBER_AREA};

   c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,HEADID + " =?", new String[] {String.valueOf(head_id)}, null, null, RELATIONSHIP_SORT_ORDER + " ASC");
   return c;
 }
 
 /**
  * Lists only rows whose headid is '-1', alphabetically by name; rows that carry another row's id
  * in headid come from get_allFamily instead.
  */
 public Cursor getallMembers()
 {
 	Cursor c=null;
 	String where = HEADID+"='-1'";
 	String columns[] = new String[] { ID,NAME,PRAYER_GROUP,MEMBER_IMAGE,PRAYER_GROUP_ID,MEMBER_ADDRESS,INTERNAL_ID,MEMBER_PHONE,MEMBER_AREA};
 	c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,where, null, null, null, NAME + " ASC");
   return c;
 }

 /**
  * Scores headid '-1' rows by the cosine of their angular distance from the caller's point, sin
  * φ1·sin φ2 + cos φ1·cos φ2·(sin λ1·sin λ2 + cos λ1·cos λ2), from the stored columns and the
  * caller's cos/sin of latitude and longitude in radians. Larger means nearer, so DESC lists the
  * nearest first: the same point scores 1 and a point 90° of arc away scores 0.
  */
 public Cursor queueAllMembers(double cost,double sint,double cosl,double sinl) 
	{
	  Cursor c=null;
	  // Rows with empty trig columns enter SQLite arithmetic as 0, so they score 0 and land after
	  // every member scoring above 0.
	  String query="SELECT * ,("+sint+"*\"sin_lat_rad\"+"+cost+"*\"cos_lat_rad\"*("+
	  sinl+"*\"sin_lon_rad\"+"+cosl+"*\"cos_lon_rad\")) AS \"distance_acos\" FROM "+MYDATABASE_TABLE_MEMBERS
	  +" where headid = '"+"-1"+"' ORDER BY \"distance_acos\" DESC ";
	  c=sqLiteDatabase.rawQuery(query, null);
	  return c;
	}
 /**
  * Matches on internalID rather than id and returns the same column set as getMember.
  */
 public Cursor getHeadMember(String in_node)
	{
	 	Cursor c=null;
  	
	 	String columns[] = new String[] { ID,NAME,PRAYER_GROUP,
  			MEMBER_IMAGE,MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,
  			MEMBER_PHONE,MEMBER_LANDPHONE,MEMBER_EMAIL,
  			MEMBER_BIRTHDAY,MEMBER_BLOOD,
  			LAT,LON,HEADID,INTERNAL_ID,PRAYER_GROUP_ID,MEMBER_HOMEPARISH,MEMBER_DIOCESE,MEMBER_HOME_COUNTRY_TEL};

	 	c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,INTERNAL_ID + " =?", new String[] {String.valueOf(in_node)}, null, null, null);
	 	return c;
	}
 
 /**
  * Looks up by id; when duplicate ids exist, the cursor holds each matching row.
  */
 public Cursor getMember(String rowId)
	{
	 	Cursor c=null;
  	
	 	String columns[] = new String[] { ID,NAME,PRAYER_GROUP,
  			MEMBER_IMAGE,MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,
  			MEMBER_PHONE,MEMBER_LANDPHONE,MEMBER_EMAIL,
  			MEMBER_BIRTHDAY,MEMBER_BLOOD,
  			LAT,LON,HEADID,INTERNAL_ID,PRAYER_GROUP_ID,MEMBER_HOMEPARISH,MEMBER_DIOCESE,MEMBER_HOME_COUNTRY_TEL};

	 	c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,ID + " =?", new String[] {String.valueOf(rowId)}, null, null, null);
	 	return c;
	}
 
 /**
  * DISTINCT with GROUP BY prayer_group yields one row per group name across all members, including
  * heads and those under them.
  */
 public Cursor getDistinctPrayerGroup()
	{
  	  Cursor c=null;
  	  String table = MYDATABASE_TABLE_MEMBERS;
  	  String columns[] = new String[] { PRAYER_GROUP_ID,PRAYER_GROUP};
  	  
  	  c=sqLiteDatabase.query(true, table, columns, null, null, PRAYER_GROUP, null, null, null);
		return c;
	}

 /**
  * Uses the same score as queueAllMembers but keeps only rows scoring above distance, a cosine
  * threshold spliced into the SQL text; e.g. "0.5" keeps members within 60° of arc, and values
  * nearer 1 shrink the radius.
  */
 public Cursor dis(String distance,double cost,double sint,double cosl,double sinl) 
 {
  Cursor c=null;
  String query="SELECT * ,("+sint+"*\"sin_lat_rad\"+"+cost+"*\"cos_lat_rad\"*("+
  sinl+"*\"sin_lon_rad\"+"+cosl+"*\"cos_lon_rad\")) AS \"distance_acos\" FROM "+MYDATABASE_TABLE_MEMBERS
  +" WHERE ("+sint+" * \"sin_lat_rad\" +"+cost+"* \"cos_lat_rad\" * (+"+sinl+
  "* \"sin_lon_rad\" + "+cosl+"* \"cos_lon_rad\")) >"+distance+" AND headid = '-1' ORDER BY \"distance_acos\" DESC ";
  c=sqLiteDatabase.rawQuery(query, null);
  return c ;
 }
 
 /**
  * Name, group and photo for the headid '-1' rows, alphabetical by name.
  */
 public Cursor getallMemberName()
 {
 	  Cursor c=null;
 	  
   	String where = HEADID+"='-1'";
      String columns[] = new String[] {NAME,PRAYER_GROUP,MEMBER_IMAGE};
      c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,where, null, null, null, NAME + " ASC");
 
   return c;  
 }
 
 
 /**
  * Deletes every row with that id, which with duplicates can be more than one, and returns the
  * count.
  */
 public int Delete_Members(String IDD)
 {
  return sqLiteDatabase.delete(MYDATABASE_TABLE_MEMBERS, ID + "=?", new String[] {String.valueOf(IDD)});
 
 } 
 
 /**
  * lat <> '' drops empty and NULL latitudes alike, since a comparison with NULL is not true;
  * grouping by id collapses duplicate-id rows into one.
  */
 public Cursor queueAllMembersHaveLocation() 
 {
  Cursor c=null;
  String where = LAT+" <> '' AND "+HEADID+"='-1'";
  String columns[] = new String[] {ID,HEADID,NAME,PRAYER_GROUP,
  		MEMBER_IMAGE,MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,
  		MEMBER_PHONE,MEMBER_LANDPHONE,MEMBER_EMAIL,
  		MEMBER_BIRTHDAY,MEMBER_BLOOD};
    c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,where, null, ID, null, NAME + " ASC");
   return c;
 }
 
 /**
  * Prefix match: datep followed by % matches any birthday text starting with datep, so results
  * depend on how birthdays are written; a % or _ inside datep also acts as a wildcard.
  */
 public Cursor queue_by_date(String datep)
 {
	  Cursor c=null;
	  
	  String where = MEMBER_BIRTHDAY+" LIKE ?";
	  String columns[] = new String[] {ID,HEADID,NAME,PRAYER_GROUP,MEMBER_IMAGE,MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,MEMBER_PHONE,MEMBER_LANDPHONE,MEMBER_EMAIL,RELATION_ID,RELATIONSHIP};
	  c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
			  where, new String[] {datep+"%"}, null, null, NAME + " ASC");
	  return c;
 }
	 
 /**
  * Returns id and birthday of rows whose birthday is neither empty nor the one fixed value the
  * filter excludes; NULL birthdays also fail the <> tests.
  */
 public Cursor qet_mem_dob()
 {
  	Cursor c=null;
	  
  	String where = MEMBER_BIRTHDAY+"<>'' AND "+ MEMBER_BIRTHDAY+"<>'1899-12-31'";
  	String columns[] = new String[] {ID,MEMBER_BIRTHDAY};
  	c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
			  where, null, null, null, NAME + " ASC");
  	return c;
 
 }

 /**
  * Same prefix filter on the birthday column as queue_by_date, but relationship precedes
  * relation_id here, so positional column indexes differ between the two cursors.
  */
 public Cursor queue_anniversary(String datep)
 {
	  Cursor c=null;
	  
	  String where = MEMBER_BIRTHDAY+" LIKE ?";
	  String columns[] = new String[] {ID,HEADID,NAME,PRAYER_GROUP,MEMBER_IMAGE,MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,MEMBER_PHONE,MEMBER_LANDPHONE,MEMBER_EMAIL,RELATIONSHIP,RELATION_ID};
	  c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
			  where, new String[] {datep+"%"}, null, null, NAME + " ASC");
	  return c;
 } 
	
/**
 * Same rows and order as qet_mem_dob, returning only the ids.
 */
public Cursor qet_mem_anniversary()
{
  Cursor c=null;

  String where = MEMBER_BIRTHDAY+"<>'' AND "+ MEMBER_BIRTHDAY+"<>'1899-12-31'";
  String columns[] = new String[] {ID};
  c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
		  where, null, null, null, NAME + " ASC");
 return c;

}
 
 ///////////Prayer Meeting ////////
 public long insertMeeting(String id,String date,String groupid,String grpname,String venue,String lastmodified) {
	 // Appends a meeting row; nothing stops a second row with the same pm_id.
	 ContentValues contentValuesLecti = new ContentValues();
	 contentValuesLecti.put(PRAYER_MEET_ID, id);
	 contentValuesLecti.put(PRAYER_MEET_DATE, date);
	 contentValuesLecti.put(PRAYER_MEET_VENUE, venue);
	 contentValuesLecti.put(PRAYER_MEET_GROUP, groupid);
	 contentValuesLecti.put(PRAYER_MEET_GROUP_NAME, grpname);
	 contentValuesLecti.put(PRAYER_MEET_LAST_MODIFIED, lastmodified);
	  
	 return sqLiteDatabase.insert(MYDATABASE_TABLE_PRAYER_MEETING, null, contentValuesLecti);
}
 
 /**
  * Overwrites all rows whose pm_id equals id and returns how many changed; 0 means no such meeting
  * exists and nothing is inserted.
  */
 public long updateMeeting(String id,String date,String groupid,String grpname,String venue,String lastmodified){
	  ContentValues contentValuesLecti = new ContentValues();
	  
	  contentValuesLecti.put(PRAYER_MEET_ID, id);
	  contentValuesLecti.put(PRAYER_MEET_DATE, date);
	  contentValuesLecti.put(PRAYER_MEET_VENUE, venue);
	  contentValuesLecti.put(PRAYER_MEET_GROUP, groupid);
	  contentValuesLecti.put(PRAYER_MEET_GROUP_NAME, grpname);
	  contentValuesLecti.put(PRAYER_MEET_LAST_MODIFIED, lastmodified);
	  
	  return sqLiteDatabase.update(MYDATABASE_TABLE_PRAYER_MEETING, contentValuesLecti, PRAYER_MEET_ID + "=?", new String[] {String.valueOf(id)});
 }
 
 public int Delete_Meeting(String ids){
	return sqLiteDatabase.delete(MYDATABASE_TABLE_PRAYER_MEETING, PRAYER_MEET_ID + "=?", new String[] {String.valueOf(ids)});
}
 
 /**
  * All meetings ordered by pm_prayer_group; under NUMERIC affinity, number-like group ids sort as
  * numbers.
  */
 public Cursor queue_meeting(){
		  
		  Cursor c=null;
		  String columns[] = new String[] {PRAYER_MEET_ID,PRAYER_MEET_DATE,PRAYER_MEET_LAST_MODIFIED,PRAYER_MEET_GROUP,PRAYER_MEET_GROUP_NAME,PRAYER_MEET_VENUE};
		  c = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns,null, null, null, null, PRAYER_MEET_GROUP + " ASC");
		  
		  return c;
 }
 /**
  * Prefix match on pm_date, working like queue_by_date.
  */
 public Cursor get_Meeting(String date){
	 Cursor c=null;
	 String where = PRAYER_MEET_DATE+" LIKE ?";
	 
	 String columns[] = new String[] {PRAYER_MEET_ID,PRAYER_MEET_DATE,PRAYER_MEET_LAST_MODIFIED,PRAYER_MEET_GROUP,PRAYER_MEET_GROUP_NAME,PRAYER_MEET_VENUE};
	  c = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns,where, new String[] {date+"%"}, null, null, PRAYER_MEET_GROUP + " ASC");
	  
	  return c;
 }
 
 ////////Special Occasion////////////////
 public long insert_speciloccasion(String tittle,String reading)
 {
  	// Each call adds a row, so a title can be stored repeatedly; get_specialoccasions() folds such
  	// duplicates together.
  	ContentValues contentValuesPE_List = new ContentValues();
	contentValuesPE_List.put(TITTLE, tittle);
	contentValuesPE_List.put(READINGS, reading);
	return sqLiteDatabase.insert(MYDATABASE_TABLE_SPECIALOCCASION, null, contentValuesPE_List);
 }
 
 public int Delete_SpecialOccasion()
 {
  // A null where clause removes every row of the table, as in delete_lectionary and
  // Delete_DirectoryIndex.
  return sqLiteDatabase.delete(MYDATABASE_TABLE_SPECIALOCCASION,null, null);
	}
 
 /**
  * Groups by title, so each distinct title appears once, in ascending order.
  */
 public Cursor get_specialoccasions()
 {
	Cursor c=null;
	String columns[] = new String[] { TITTLE};

   c = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns,null, null, TITTLE, null, TITTLE + " ASC");
   return c;
 }
 
 /**
  * Exact title match; every stored row with that title comes back with its readings.
  */
 public Cursor get_specialoccasions(String tittle)
 {
	Cursor c=null;
   	
	String columns[] = new String[] {TITTLE,READINGS};

  	c = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns,TITTLE + "= ?", new String[] {String.valueOf(tittle)}, null, null, null);
   return c;
 }
 ////////Lectionary////////////////
 public long insert_lectionary(String month,String date,String tittle,String lesson1,String lesson2,String gospel1,String gospel2,String reading1,String reading2)
 {
  	ContentValues contentValuesLecti = new ContentValues();
	contentValuesLecti.put(MONTH, month);
	contentValuesLecti.put(DATE, date);
	contentValuesLecti.put(TITTLE, tittle);
	contentValuesLecti.put(LESSON1, lesson1);
	contentValuesLecti.put(LESSON2, lesson2);
	contentValuesLecti.put(GOSPEL1, gospel1);
	contentValuesLecti.put(GOSPEL2, gospel2);
	contentValuesLecti.put(READING1, reading1);
	contentValuesLecti.put(READING2, reading2);
	
	return sqLiteDatabase.insert(MYDATABASE_TABLE_LECTIONARY, null, contentValuesLecti);
 }
 
 public int delete_lectionary()
 {
  return sqLiteDatabase.delete(MYDATABASE_TABLE_LECTIONARY,null, null);
	}
 
 /**
  * One row per distinct month, ordered by the id column.
  */
 public Cursor Get_Lectionary_Month()
 {
	Cursor c=null;
   	  
	String columns[] = new String[] {MONTH};
   c = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns,null, null, MONTH, null, ID + " ASC");

   return c;
 }
 
 /**
  * Rows of one month in insertion order via the autoincrement id; month is compared with =, so it
  * must equal the stored value.
  */
 public Cursor Get_Lectionary_Weeks(String month)
 {
	Cursor c=null;
  
  	String columns[] = new String[] {DATE,TITTLE,LESSON1,LESSON2,GOSPEL1,GOSPEL2,READING1,READING2};

   c = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns,MONTH+"=?", new String[] {String.valueOf(month)}, null, null, ID + " ASC");
   return c;
 }
 ////// Directory Map Index///////
 public long insert_directory_mapindex(String key,String value)
 {
  	// Appends without looking for an existing key; update_directory_mapindex changes a key's value
  	// in place.
  	ContentValues contentValuesPE_List = new ContentValues();

  	contentValuesPE_List.put(KEY, key);
  	contentValuesPE_List.put(VALUE, value);
	return sqLiteDatabase.insert(MYDATABASE_TABLE_DirectorymapIndex, null, contentValuesPE_List);
 }
 
 /**
  * Sets value, rewriting key with itself, on every row holding key and returns the count; 0 means
  * the key is absent.
  */
 public long update_directory_mapindex(String key,String value)
 {
  	ContentValues contentValuesPE_List = new ContentValues();
  	contentValuesPE_List.put(KEY, key);
  	contentValuesPE_List.put(VALUE, value);
	return sqLiteDatabase.update(MYDATABASE_TABLE_DirectorymapIndex, contentValuesPE_List, KEY + " =?", new String[] {String.valueOf(key)});
 }
 
 /**
  * Has no ORDER BY, so rows arrive in whatever order SQLite scans them.
  */
 public Cursor get_DirectoryMapIndex()
 {
	Cursor c=null;
   	
	String columns[] = new String[] {KEY,VALUE};

   c = sqLiteDatabase.query(MYDATABASE_TABLE_DirectorymapIndex, columns,null, null, null, null, null);
   return c;
 }
 
 public int Delete_DirectoryIndex()
 {
  return sqLiteDatabase.delete(MYDATABASE_TABLE_DirectorymapIndex,null, null);
	}

/**
 * Declared as an inner class so the asset copy can use the outer context, while DB_PATH comes from
 * the outer class's static field.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

 public SQLiteHelper(Context context, String name,
   SQLiteDatabase.CursorFactory factory, int version) 
 {
  super(context, name, factory, version);
 }

 @Override
 public void onCreate(SQLiteDatabase db) 
 {
   // Runs only when SQLiteOpenHelper finds no database file; on first run, createDataBase triggers
   // it and then copies the asset over the result.
   db.execSQL(SCRIPT_CREATE_DIRECTORY);
   db.execSQL(SCRIPT_CREATE_DIRECTORYMAPINDEX);
   db.execSQL(SCRIPT_CREATE_LECTIONARY);
   db.execSQL(SCRIPT_CREATE_SPECIALOCCASION);
   db.execSQL(SCRIPT_CREATE_PRAYER_MEETING);

 }
 
 /**
  * When checkDataBase cannot open a file, getReadableDatabase first creates the file and its
  * directory through onCreate, then copyDataBase overwrites it with the asset's bytes; a copy
  * failure is rethrown as an Error.
  */
 public void createDataBase() throws IOException{

 	//If the database does not exist, copy it from the assets.

 	boolean mDataBaseExist = checkDataBase();
 	if(!mDataBaseExist)
 	{
 		getReadableDatabase();
 		try 
 		{
 			//Copy the database from assets
 			copyDataBase();
 		} 
 		catch (IOException mIOException) 
 		{
 			throw new Error("Error copying database");
 		}
 	}

 }

 	//Check whether the database file can already be opened
 	private boolean checkDataBase()
 	{
 		// Any exception from the read-only open, such as a missing file, counts as absent; a
 		// handle that does open is closed right away.
 		SQLiteDatabase checkDB = null;
 		try
 		{
 			checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);

 		}
 		catch(Exception e)
 		{
 			//database does't exist yet.
 		}
 		if(checkDB != null)
 		{
 			checkDB.close();
 		}

 		return checkDB != null ? true : false;
 	}
 	
 	//Copy the database from assets
 	private void copyDataBase() throws IOException
 	{
 		// Closes the helper's handle first, so no connection is open on the file while its bytes
 		// are overwritten.
 		getReadableDatabase().close();
 		InputStream mInput = context.getAssets().open(MYDATABASE_NAME);
 		//Open the empty db as the output stream
 		OutputStream mOutput = new FileOutputStream(DB_PATH);
 		//transfer bytes from the input file to the output file
 		byte[] mBuffer = new byte[1024];
 		int mLength;

 		// read returns the byte count or -1 at end of stream; the >0 test stops there, and each
 		// pass writes only the bytes filled in the 1024-byte buffer.
 		while ((mLength = mInput.read(mBuffer))>0)
 		{
 			mOutput.write(mBuffer, 0, mLength);
 		}
 		mOutput.flush();
 		mOutput.close();
 		mInput.close();
 	}
 
 /**
  * Empty: with the version fixed at 1 this never runs, and raising the version would leave
  * existing tables untouched.
  */
 @Override
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

 }

}
}
