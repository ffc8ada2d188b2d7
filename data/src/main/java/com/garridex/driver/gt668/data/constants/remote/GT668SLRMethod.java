package com.garridex.driver.gt668.data.constants.remote;

/**
 * Each constant pairs a Java identifier with a literal method name that is stored separately in
 * the name field. Every literal declared here is "J_" followed by the identifier. Because the
 * literal is stored explicitly, renaming a constant does not change what toLiteralString returns,
 * and editing a literal leaves the identifier alone. Declaration order fixes ordinal() and the
 * order of values(), so new constants added at the end keep existing ordinals stable. The argument
 * and return descriptions in the per-constant comments are text only, and nothing in this enum
 * checks them.
 */
public enum GT668SLRMethod {

	/**
	 * J_AUTO_PRESCALE - automatically sets a prescale factor.
	 * */
	AUTO_PRESCALE("J_AUTO_PRESCALE"),

	/**
	 * J_BLOCK_ARM_COMMAND - inject a block arm signal (for force trigger)
	 * */
	BLOCK_ARM_COMMAND("J_BLOCK_ARM_COMMAND"),

	/**
	 * J_BOARD_NUMBER - set the GT668 board ordinal
	 * */
	BOARD_NUMBER("J_BOARD_NUMBER"),

	/**
	 * J_CLOSE - Close the selected instance of the driver
	 * */
	CLOSE("J_CLOSE"),

	/**
	 * J_ENUMERATE_BOARD
	 * Description
	 * Enumerate GT668-HS boards in the system.
	 * 
	 * Argument
	 * 
	 * [out]Ints with type array Enumerated board numbers. The size of the
	 * array (+ values) must be 8
	 * 
	 * [out]Long with type number Board mask of enumerated boards
	 *  
	 * [out]String with type string Error message, received from board custom
	 * DLL. Null or empty in case of no errors
	 * 
	 * [out]err with type number Error number [in]gt668BoardHardLib with
	 * type Board hardware library, the only value is gt668hslrlib
	 * */
	ENUMERATE_BOARD("J_ENUMERATE_BOARD"),

	/**
	 * J_GET_BASE_SECONDS - retrieves the time-counter synchronization.
	 * */
	GET_BASE_SECONDS("J_GET_BASE_SECONDS"),

	/**
	 * J_GET_ARM_AUX_OUT - retrieves the arm aux out.
	 * */
	GET_ARM_AUX_OUT("J_GET_ARM_AUX_OUT"),

	/**
	 * J_GET_BLOCK_ARM - retrieves the Blockarm output for the selected
	 * Channel.
	 * */
	GET_BLOCK_ARM("J_GET_BLOCK_ARM"),

	/**
	 * J_GET_ERROR
	 * 
	 * Retrieves error from method execution
	 * 
	 * Arguments
	 * 
	 * - string with type number      ErrorCode(0-no errors)<br/>
	 * - string with type number      errFuncID(function ID where error occurs)<br/>
	 * - string with type string      errMessage<br/>
	 * - string with type string      errCategory(additional error detailing)<br/>
	 * - string with type number      Line(line number with Error, if occurs)<br/>
	 * - string with type string      functionName<br/>
	 * - Returns string with type string  Result(triplet ErrorCode|errFuncID|errMessage)
	 * */
	GET_ERROR("J_GET_ERROR"),

	/**
	 * J_GET_INPUT_COUPLING - retrieves the input coupling.
	 * */
	GET_INPUT_COUPLING("J_GET_INPUT_COUPLING"),

	/**
	 * J_GET_INPUT_IMPEDANCE - retrieves the input impedance.
	 * */
	GET_INPUT_IMPEDANCE("J_GET_INPUT_IMPEDANCE"),

	/**
	 * J_GET_INPUT_PRESCALE - retrieves the input prescale.
	 * */
	GET_INPUT_PRESCALE("J_GET_INPUT_PRESCALE"),

	/**
	 * J_GET_INPUT_THRESHOLD - retrieves the input threshold.
	 * */
	GET_INPUT_THRESHOLD("J_GET_INPUT_THRESHOLD"),

	/**
	 * J_GET_REFERENCE_CLOCK - retrieves the reference clock.
	 * */
	GET_REFERENCE_CLOCK("J_GET_REFERENCE_CLOCK"),

	/**
	 * J_GET_MEAS_ENABLE - retrieves the measuring enable for a selected
	 * Channel.
	 * */
	GET_MEAS_ENABLE("J_GET_MEAS_ENABLE"),

	/**
	 * J_GET_MEAS_INPUT - retrieves the input for selected Channel measuring.
	 * */
	GET_MEAS_INPUT("J_GET_MEAS_INPUT"),

	/**
	 * J_GET_MEAS_SKIP - retrieves the skip count for a selected Channel
	 * measuring.
	 * */
	GET_MEAS_SKIP("J_GET_MEAS_SKIP"),

	/**
	 * J_GET_MEAS_TAG_ARM - retrieves the tag arm mode for a selected Channel
	 * measuring.
	 * */
	GET_MEAS_TAG_ARM("J_GET_MEAS_TAG_ARM"),

	/**
	 * J_GET_MEMORY_WRAP_MODE - retrieves memory wrap mode.
	 * */
	GET_MEMORY_WRAP_MODE("J_GET_MEMORY_WRAP_MODE"),

	/**
	 * J_GET_SERIALNUMBER - retrieves the serial number of current GT668
	 * board.
	 * */
	GET_SERIALNUMBER("J_GET_SERIALNUMBER"),

	/**
	 * J_GET_T0 - get current T0
	 * 
	 * Get the current timestamp of start of measurement (T0).
	 * 
	 * Parameters:
	 * 
	 * SYS_TIME[Out, Optional] The system time stamp of start of measurements
	 * returned by J_Read system time. If no T0 was captured this variable is
	 * not changed.
	 * 
	 * FRACTIONS[Out, Optional] The tag value of start of measurements (T0) of
	 * the currently accessed blade.
	 * 
	 * SECONDS[Out, Optional] The seconds[bigint] timestamp of start of
	 * measurements (T0) corresponding to the fractions value. If no T0 was
	 * captured this variable is not changed.
	 * 
	 * Return value
	 * 
	 * [out]T0ID Determines if the T0 value is valid. If 0 then invalid T0 and
	 * other arguments remain unchanged. If nonzero, then the T0 value is valid
	 * and valid fraction, seconds arguments return. If 1 then the T0 was
	 * captured with an valid input signal on arm input. If 2 then the T0 was
	 * forced by a force trigger command. If 3 then the T0 was captured with a
	 * time reference - register sync method.
	 * */
	GET_T0("J_GET_T0"),

	/**
	 * J_GET_T0_MODE - retrieves T0mode.
	 * */
	GET_T0_MODE("J_GET_T0_MODE"),

	/**
	 * J_GET_TOTAL_PRESCALE - returns actual total delivered total prescale.
	 * */
	GET_TOTAL_PRESCALE("J_GET_TOTAL_PRESCALE"),

	/**
	 * J_INIT_DEFAULT - Initialize all board devices with defaults value.
	 * */
	INIT_DEFAULT("J_INIT_DEFAULT"),

	/**
	 * J_INITIALIZE - initialize OK: return 0 FAIL: return error code.
	 * */
	INITIALIZE("J_INITIALIZE"),

	/**
	 * J_IS_INITIALIZED - return 1 if the driver is initialized.
	 * */
	IS_INITIALIZED("J_IS_INITIALIZED"),

	/**
	 * J_SELECT - Select a GT668 board for targeting by subsequent methods.
	 * */
	SELECT("J_SELECT"),

	/**
	 * J_SELFCAL - Executes hardware self calibration.
	 * */
	SELFCAL("J_SELFCAL"),

	/**
	 * J_SET_ARM_AUX_OUT - sets the ARM AUX OUT parameter.
	 * */
	SET_ARM_AUX_OUT("J_SET_ARM_AUX_OUT"),

	/**
	 * J_SET_BLOCKARM - Configuring block arm function.
	 * */
	SET_BLOCKARM("J_SET_BLOCKARM"),

	/**
	 * J_SET_BASE_SECONDS - sets the GT668 time-counter synchronization.
	 * */
	SET_BASE_SECONDS("J_SET_BASE_SECONDS"),

	/**
	 * J_SET_INPUT_COUPLING - sets the input coupling parameter.
	 * */
	SET_INPUT_COUPLING("J_SET_INPUT_COUPLING"),

	/**
	 * J_SET_INPUT_IMPEDANCE - sets the input impedance parameter.
	 * */
	SET_INPUT_IMPEDANCE("J_SET_INPUT_IMPEDANCE"),

	/**
	 * J_SET_INPUT_PRESCALE - sets the PRESCALE parameters.
	 * */
	SET_INPUT_PRESCALE("J_SET_INPUT_PRESCALE"),

	/**
	 * J_SET_INPUT_THRESHOLD - sets the THRESHOLD parameters.
	 * */
	SET_INPUT_THRESHOLD("J_SET_INPUT_THRESHOLD"),

	/**
	 * J_SET_MEAS_ENABLE - sets the Measuring enable parameter for selected
	 * Channel.
	 * */
	SET_MEAS_ENABLE("J_SET_MEAS_ENABLE"),

	/**
	 * J_SET_MEAS_INPUT - sets the Measuring input parameter for selected
	 * Channel.
	 * */
	SET_MEAS_INPUT("J_SET_MEAS_INPUT"),

	/**
	 * J_SET_MEAS_SKIP - sets the Skip count for selected Channel.
	 * */
	SET_MEAS_SKIP("J_SET_MEAS_SKIP"),

	/**
	 * J_SET_MEAS_TAG_ARM - sets the Tag arm parameter for selected Channel.
	 * */
	SET_MEAS_TAG_ARM("J_SET_MEAS_TAG_ARM"),

	/**
	 * J_SET_MEMORY_WRAP_MODE - sets memory wrap mode.
	 * */
	SET_MEMORY_WRAP_MODE("J_SET_MEMORY_WRAP_MODE"),

	/**
	 * J_SET_REFERENCE_CLOCK - sets the reference clock parameter.
	 * */
	SET_REFERENCE_CLOCK("J_SET_REFERENCE_CLOCK"),

	/**
	 * J_SET_T0MODE - Set T0 mode of operation.
	 * */
	SET_T0MODE("J_SET_T0MODE"),

	/**
	 * J_START_MEASUREMENTS - starts new measurement.
	 * */
	START_MEASUREMENTS("J_START_MEASUREMENTS"),

	/**
	 * J_STOP_MEASUREMENTS - stops current measurement.
	 * */
	STOP_MEASUREMENTS("J_STOP_MEASUREMENTS"),

	/**
	 * J_TAG_ARM_COMMAND - injects a tag arm for either force trigger or
	 * propagating onto the channel tag arm lines.
	 * */
	TAG_ARM_COMMAND("J_TAG_ARM_COMMAND"),

	/**
	 * J_MEASURE_AMPLITUDE
	 * */
	MEASURE_AMPLITUDE("J_MEASURE_AMPLITUDE"),

	/**
	 * J_GET_ERROR_MESSAGE
	 * 
	 * <pre>
	 * returns a string representing error message
	 * Arguments
	 * 
	 * - code (Error code)
	 * 
	 * ReturnValue : Error message
	 * </pre>
	 * */
	GET_ERROR_MESSAGE("J_GET_ERROR_MESSAGE"),

	/**
	 * J_READ_SYSTIME
	 * 
	 * <pre>
	 * Used to set the GT668 board timed by the system time.
	 * Parameters
	 * [out]SYS_TIME
	 * first attribute 0 for error return, nonzero for valid return 
	 * [in,optional] GT668BoardID (-1- current selected board)
	 * ReturnValue
	 * Array of two values:
	 * If error ( required timer info is empty)
	 * the return  is  Null or [x,message], where x can be one of the following :
	 *  OK: return  [0, message]
	 *  FAIL BOARD NOT SELECTED: return [200,message]
	 *  FAIL: return [code, message]
	 *  Msg=GetLastErrorMsg();
	 *  If OK (  timer info valid )
	 *  the following have additional parameters :
	 *  first attribute  # 0 nd the second  value  a Seconds
	 * </pre>
	 * */
	READ_SYSTIME("J_READ_SYSTIME"),

	/**
	 * J_READ_TIMETAGS
	 * 
	 * <pre>
	 * reads the time tag from the current board.
	 * [out]fractions (single precision)
	 * [out]seconds []optional double precision[out]T0ID
	 * Return value GT668BoardID (-1- current selected board) 
	 * [in,optional] ItemsCount (defines items count to process)
	 * [out]GET INFO
	 * Array of three values 
	 * If  error
	 *  Error code
	 *  Error message
	 * Else
	 *  0 ,  code
	 *  Fraction
	 *  Seconds
	 * </pre>
	 * */
	READ_TIMETAGS("J_READ_TIMETAGS"),

	/**
	 * J_READ_RAW
	 * 
	 * <pre>
	 * reads the count and base data from the board memory and exports it as a binary string or to disk file. 
	 * [out]Array with type Array BINARY = String or FileName. String (file name or BINARY array)
	 * [in,optional]GT668BoardID  (-1- current selected board)
	 * Return value 
	 * Count if > 0, or error code if count <= 0
	 * </pre>
	 * */
	READ_RAW("J_READ_RAW"),

	/**
	 * J_CONVERT_RAW_TO_TIMETAGS
	 * */
	CONVERT_RAW_TO_TIMETAGS("J_CONVERT_RAW_TO_TIMETAGS"),

	/**
	 * J_GET_T0_EX
	 * 
	 * <pre>
	 * retrieves the current T0 value and context.
	 * [out]double SEC 
	 * [out]SYS_TIME [out,optional]Integer Fractions 
	 * [out,optional]Integer Seconds 
	 * [in[opt]GT668BoardID default = -1(current selected board)
	 * [not used]BASE TIME default  0
	 * Return value0 if fail, 1 otherwise 
	 * Info
	 * Parameters
	 * string with type number RetVal and Info.RetVal=1, Array of three values[Ints with type array 5:raw ticksPerSec:totalFractions ticksPerBaseSec]
	 * Array of two values [0:int T0ID:string ErrMsg]
	 * </pre>
	 * */
	GET_T0_EX("J_GET_T0_EX"),

	/**
	 * J_SET_REAL_TIME
	 * 
	 * <pre>
	 * Time alignment for 668 (and other IRIG types)
	 * [in]Integer BoardID 
	 * [in]Integer Day 
	 * [in]Integer Hours 
	 * [in]Integer Minute 
	 * [in]Integer Seconds
	 * </pre>
	 * */
	SET_REAL_TIME("J_SET_REAL_TIME"),

	/**
	 * J_GET_REAL_TIME Time alignment for 668 (and other IRIG types)
	 * [in]Integer BoardID
	 * [out]Integer Day
	 * [out]Integer Hours
	 * [out]Integer  Minute  
	 * [out]Integer Seconds
	 * */
	GET_REAL_TIME("J_GET_REAL_TIME"),

	/**
	 * J_SET_OUTPUT
	 * 
	 * <pre>
	 * Time output for 668 (and other real time board )  
	 * [in]Integer BoardID  
	 * [in]Integer Output  
	 * [in]Integer Selection  
	 * [in]Integer Value  
	 * </pre>
	 * */
	SET_OUTPUT("J_SET_OUTPUT"),

	/**
	 * J_REAL_TIME_OUTPUT Time output for 668 (and other real time board )   
	 * [in]Integer Output   
	 * [in]Integer Selection   
	 * [in]Integer Value  
	 * */
	REAL_TIME_OUTPUT("J_REAL_TIME_OUTPUT"),

	/**
	 * J_IS_REAL_TIME_SET Check if time is set in 668 (and other real time
	 * board ).
	 * */
	IS_REAL_TIME_SET("J_IS_REAL_TIME_SET"),

	/**
	 * J_LOAD_CONFIG Load Config
	 * */
	LOAD_CONFIG("J_LOAD_CONFIG");

	/**
	 * This private field is separate from Enum.name(). name() and the default toString() give the
	 * identifier, for example "SELFCAL", while this field holds the literal "J_SELFCAL". Use
	 * toLiteralString whenever the literal is wanted. The field is final and is set once per
	 * constant.
	 */
	private final String name;

	/**
	 * Enum constructors run once per constant during class initialization. There is no null or
	 * duplicate check, so two constants given the same literal would both be accepted.
	 */
	private GT668SLRMethod(final String literalName) {
		this.name = literalName;
	}

	/**
	 * Returns the literal exactly as declared, and never null for the constants shown. For
	 * example, GET_T0_EX.toLiteralString() gives "J_GET_T0_EX", while GET_T0_EX.name() gives
	 * "GET_T0_EX". There is no lookup from literal to constant here. valueOf expects the
	 * identifier, so valueOf("J_GET_T0") throws IllegalArgumentException.
	 */
	public String toLiteralString() {
		return name;
	}

}
