/*
 * Carries one full KergData record through CORBA: lists of person names, single text fields, area
 * borders, allotments and buildings, selected assortments, files, remarks, reservations and
 * several int codes. KergDataHelper builds the type code, reads and writes all 37 fields in
 * exactly this declaration order. Adding, removing or reordering a field therefore needs the same
 * change in the helper's member list, its read and its write, or values land in the wrong fields.
 */
package inet.idl.ikerg;

import inet.idl.EdiPoint;
import inet.idl.StringStringItem;

import org.omg.CORBA.portable.IDLEntity;

public final class KergData implements IDLEntity
{
	// начальник
	public String[] chiefPersonName=null;
	// контактное лицо
	public String[] contactPersonName=null;
	// документация выдана
	public String[] docRecieverPersonName=null;
	// исполнитель
	public String[] drawingPersonName=null;
	// документация получена
	public String[] recieverPersonName=null;
	// тема
	public String topic=null;
	// расположение
	public String location=null;
	// название
	public String name=null;
	// номер заказа
	public String orderNumber=null; 
	// приемщик 
	public String acceptorName=null;  

	// границы участков работы
	public EdiPoint[] areaBorderPoints=null;
	// участки
	public IdArea[] allotments=null;
	// здания
	public StringStringItem[] buildings=null;

	// выбранные ассортименты 
	public SelAssortmentKind[] selAssortmentKinds=null;
	// дополнительные материалы
	public int[] addidionalMaterials=null;

	// время окончания
	public long expectedEndDate=0;
	// передача результатов по E-Mail
	public boolean sendByEMail=false;
	// комментарий
	public String comment=null;

	// файлы
	public File[] files=null;
	// материалы
	public MaterialFile[] materialFiles=null;
	// Общие замечания
	public Remark[] remarks=null;
	// оплата
	public int payment=0;

	/**
	 * Identifiers of horizontal base points, sent as a sequence of wide strings like the other id
	 * lists below.
	 */
	public String[] horizBasePointIds=null;
	/**
	 * Identifiers of vertical base points, with the same wire form as the horizontal list.
	 */
	public String[] vertBasePointIds=null;
	// резервирования участков
	public String[] allotmentReservationIds=null;
	// резервирования зданий
	public String[] buildingReservationIds=null;

	/**
	 * Reservations of points, sent as a sequence of structured PointReservation entries rather
	 * than as plain id strings.
	 */
	public PointReservation[] pointReservations=null;

	// площадь
	public double area=0;

	// подписание протоколов поверки
	public boolean workControlProtocol=false;

	// можно ли отправлять рабочий файл
	public boolean canSendWorkFile=false;

	// area type
	public int areaType=0;

	// subject type
	public int subjectType=0;

	// location kind
	public int locationKind=0;
	/**
	 * Stage, message and contractor book number travel as wide strings; workKind below travels as
	 * a 32-bit IDL long.
	 */
	public String stage=null;
	public String message=null;
	public String contractorBookNo=null;
	public int workKind=0;

	/**
	 * Leaves every array and string null and every number and flag zero or false, so callers must
	 * fill the references before the helper writes them.
	 */
	public KergData (){}
	/**
	 * Sets all 37 fields from positional arguments in declaration order; neighbouring parameters
	 * often share a type (five String[] name lists, several int codes), so swapped arguments still
	 * compile and silently fill the wrong fields.
	 */
	public KergData (
		String[] _chiefPersonName,
		String[] _contactPersonName,
		String[] _docRecieverPersonName,
		String[] _drawingPersonName,
		String[] _recieverPersonName,
		String _topic,
		String _location,
		String _name,
		String _orderNumber,
		String _acceptorName,
		EdiPoint[] _areaBorderPoints,
		IdArea[] _allotments,
		StringStringItem[] _buildings,

		SelAssortmentKind[] _selAssortmentKinds,
		int[] _addidionalMaterials,
		long _expectedEndDate,
		boolean _sendByEMail,
		String _comment,
		
		File[] _files,
		MaterialFile[] _materialFiles, 
		Remark[] _remarks,
		int _payment,

		String[] _horizBasePointIds,
		String[] _vertBasePointIds,
		String[] _allotmentReservationIds,
		String[] _buildingReservationIds,
		PointReservation[] _pointReservations,

		double _area,
		boolean _workControlProtocol,
		boolean _canSendWorkFile,
		int _areaType,
		int _subjectType,
		int _locationKind,
		String _stage,
		String _message,
		String _contractorBookNo,
		int _workKind
	){
		// Arrays are stored by reference, so later changes to a caller's array also show through
		// this instance.
		chiefPersonName=_chiefPersonName;
		contactPersonName=_contactPersonName;
		docRecieverPersonName=_docRecieverPersonName;
		drawingPersonName=_drawingPersonName;
		recieverPersonName=_recieverPersonName;
		topic=_topic;
		location=_location;
		name=_name;
		orderNumber=_orderNumber;
		acceptorName=_acceptorName;
		areaBorderPoints=_areaBorderPoints;
		allotments=_allotments;
		buildings=_buildings;
		selAssortmentKinds=_selAssortmentKinds;
		addidionalMaterials=_addidionalMaterials;
		expectedEndDate=_expectedEndDate;
		sendByEMail=_sendByEMail;
		comment=_comment;
		files=_files;
		materialFiles=_materialFiles;
		remarks=_remarks;
		payment=_payment;
		horizBasePointIds=_horizBasePointIds;
		vertBasePointIds=_vertBasePointIds;
		allotmentReservationIds=_allotmentReservationIds;
		buildingReservationIds=_buildingReservationIds;
		pointReservations=_pointReservations;
		area=_area;
		workControlProtocol=_workControlProtocol;
		canSendWorkFile=_canSendWorkFile;
		areaType=_areaType;
		subjectType=_subjectType;
		locationKind=_locationKind;
		stage=_stage;
		message=_message;
		contractorBookNo=_contractorBookNo;
		workKind=_workKind;
	}
}
